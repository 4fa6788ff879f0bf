/*
 * Runs each list adapter under Robolectric and checks the rows it binds and the positions it
 * reports on taps. Every test puts its adapter into a RecyclerView through show, reads rows by
 * child index, and collects taps through one shared listener that appends to selected. The app
 * list test also serves a real PNG over a loopback HTTP server, so that ImageLoader's fetch,
 * decode and post to the main thread run end to end.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listener.OnItemSelectListener;
import app.ui.model.AppList;
import app.ui.model.ColorPuzzleItem;
import app.ui.model.EmojiItem;
import app.ui.model.HomeMenu;
import app.ui.model.NotificationList;
import app.ui.model.NumberItem;
import app.ui.model.VoucherItem;

import com.belriza.picq.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> selected = new ArrayList<>();
    /**
     * A method reference to add, so each tap appends its position and assertions compare the whole
     * list of taps, not just the last one.
     */
    private final OnItemSelectListener listener = selected::add;

    /**
     * A one-column grid gives one row per item, so for these short lists the child index equals
     * the adapter position.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context, null);
        list.setLayoutManager(new GridLayoutManager(context, 1));
        list.setAdapter(adapter);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the solid fill colour of a cell's background; the cast throws if the background is
     * anything other than a GradientDrawable.
     */
    private static int fill(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void appListShowsPointsOnlyForAppsToInstallAndLoadsIcons() throws Exception {
        // Encodes a 4 by 4 bitmap as PNG, so the server returns bytes that BitmapFactory can
        // decode.
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/icon.png", exchange -> {
            // The exact length is sent first, so the client reads only the PNG bytes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
        ArrayList<AppList.AppItem> apps = new ArrayList<>();
        // Each pair gives the install count, then the installed flag. Only app 0, with count 0 and
        // not installed, should show its points; a count of 2, or an installed app, hides them.
        for (String[] app : new String[][] {{"0", "false"}, {"2", "false"}, {"0", "true"}}) {
            AppList.AppItem item = new AppList.AppItem();
            item.appName = "App " + apps.size();
            item.installPoints = 5;
            item.installCount = app[0];
            item.installed = Boolean.parseBoolean(app[1]);
            item.icon = url;
            apps.add(item);
        }
        RecyclerView list = show(new AppListAdapter(context, apps, listener));

        View first = list.getChildAt(0);
        assertEquals("App 0", text(first, R.id.tvAppName));
        assertEquals("Install Points : 5", text(first, R.id.tvPoint));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvPoint).getVisibility());
        // INVISIBLE rather than GONE, so those rows keep the space of the points line.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tvPoint).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.tvPoint).getVisibility());
        ImageView image = first.findViewById(R.id.ivApp);
        // The icon arrives on a background thread and is then posted to the main looper. The test
        // therefore sleeps 50 ms and drains the looper up to 100 times, about 5 s in all, stopping
        // as soon as a drawable appears.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Stopped before the assertion, so that a missing icon does not leave the server running.
        server.stop(0);
        assertNotNull(image.getDrawable());
        // A tap on the second row must report position 1 and nothing else.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), selected);
    }

    @Test
    public void colorPuzzleSelectsBelowTheLimitAndReportsTheLimit() {
        List<Integer> limits = new ArrayList<>();
        ArrayList<ColorPuzzleItem> cells = new ArrayList<>();
        // With values 2, 3 and 0 and a limit of 3, cell 0 is below the limit, cell 1 equals it,
        // and cell 2 is below it. Only the first two cells are clickable, because the size is
        // checked before each add.
        for (int value : new int[] {2, 3, 0}) {
            ColorPuzzleItem cell = new ColorPuzzleItem();
            cell.value = value;
            cell.clickable = cells.size() < 2;
            cells.add(cell);
        }
        // The last argument is the limit, and the limit listener appends the positions it is told
        // of to limits.
        RecyclerView list = show(new ColorPuzzleAdapter(context, cells, listener, limits::add, 3));
        // The fill before any tap is the unselected colour, kept so that cell 1 can be compared
        // with it later.
        int gray = fill(list.getChildAt(0));

        // Tapping cell 0, which is below the limit, selects it, sets its fill to 0xFFE53935 and
        // hides its image.
        list.getChildAt(0).performClick();
        assertTrue(cells.get(0).selected);
        assertEquals(0xFFE53935, fill(list.getChildAt(0)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivItem).getVisibility());
        // Cell 1 has reached the limit, so it stays unselected with its image and its first fill,
        // and its position goes to the limit listener instead.
        list.getChildAt(1).performClick();
        assertFalse(cells.get(1).selected);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivItem).getVisibility());
        assertEquals(gray, fill(list.getChildAt(1)));
        // Cell 2 is not clickable, so the tap reaches neither listener; that leaves one entry in
        // each list.
        list.getChildAt(2).performClick();
        assertFalse(cells.get(2).selected);
        assertEquals(Arrays.asList(0), selected);
        assertEquals(Arrays.asList(1), limits);
    }

    @Test
    public void emojiBordersTheSelectedOne() {
        ArrayList<EmojiItem> emojis = new ArrayList<>();
        for (boolean isSelected : new boolean[] {false, true}) {
            EmojiItem emoji = new EmojiItem();
            emoji.selected = isSelected;
            emoji.imageRes = R.drawable.photo1;
            emojis.add(emoji);
        }
        RecyclerView list = show(new EmojiAdapter(context, emojis, listener));

        // Backgrounds are checked by the resource they were created from: transparent for the
        // unselected emoji and the black border for the selected one.
        ImageView plain = list.getChildAt(0).findViewById(R.id.ivEmoji);
        ImageView bordered = list.getChildAt(1).findViewById(R.id.ivEmoji);
        assertEquals(R.drawable.transparent, shadowOf(plain.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.black_border, shadowOf(bordered.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.photo1, shadowOf(bordered.getDrawable()).getCreatedFromResId());
        // The tap goes to the image view itself, which must report position 1.
        bordered.performClick();
        assertEquals(Arrays.asList(1), selected);
    }

    @Test
    public void giftVoucherShowsPointsAndPrice() {
        VoucherItem.GiftVoucherItem voucher = new VoucherItem.GiftVoucherItem();
        voucher.points = 500;
        voucher.price = 100;
        // A default voucher sits at position 0, so the one checked at position 1 proves each row
        // binds its own item.
        RecyclerView list = show(new GiftVoucherAdapter(context,
                new ArrayList<>(Arrays.asList(new VoucherItem.GiftVoucherItem(), voucher)), listener));

        // Both texts come from the int fields: 500 is followed by the word Points, and 100 is
        // prefixed with Rs. and a space.
        assertEquals("500 Points", text(list.getChildAt(1), R.id.tvPoints));
        assertEquals("Rs. 100", text(list.getChildAt(1), R.id.tvPrice));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), selected);
    }

    @Test
    public void homeShowsTitleAndImage() {
        HomeMenu.MenuItem item = new HomeMenu.MenuItem();
        item.title = "Play";
        item.imageRes = R.drawable.photo2;
        RecyclerView list = show(new HomeAdapter(context, new ArrayList<>(Arrays.asList(item)), listener));

        assertEquals("Play", text(list.getChildAt(0), R.id.tvItem));
        ImageView image = list.getChildAt(0).findViewById(R.id.ivItem);
        assertEquals(R.drawable.photo2, shadowOf(image.getDrawable()).getCreatedFromResId());
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(0), selected);
    }

    @Test
    public void notificationLinksAreCyanAndOnlyThemTapped() {
        ArrayList<NotificationList.NotificationItem> notes = new ArrayList<>();
        // Type T is plain, and lower case l is a link, which checks that the link test ignores
        // case.
        for (String type : new String[] {"T", "l"}) {
            NotificationList.NotificationItem note = new NotificationList.NotificationItem();
            note.type = type;
            note.text = "text " + type;
            note.link = "link " + type;
            notes.add(note);
        }
        NotificationAdapter adapter = new NotificationAdapter(context, notes, listener);
        RecyclerView list = show(adapter);

        TextView plain = list.getChildAt(0).findViewById(R.id.tvLink);
        TextView link = list.getChildAt(1).findViewById(R.id.tvLink);
        assertEquals("text l", text(list.getChildAt(1), R.id.tvText));
        assertEquals("link l", link.getText().toString());
        // Plain rows use the black colour resource and link rows the cyan one.
        assertEquals(context.getColor(R.color.colorBlack), plain.getCurrentTextColor());
        assertEquals(context.getColor(R.color.colorCyan), link.getCurrentTextColor());
        // A link row is held to a single line.
        assertEquals(1, link.getMaxLines());
        // Both rows are tapped, but only the link row reports, so selected holds just 1.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), selected);

        // After item 1 turns plain and the adapter's c is called with 1, the former link row must
        // share the plain row's line limit, so a row once bound as a link does not keep one line.
        notes.get(1).type = "T";
        adapter.c(1);
        assertEquals(plain.getMaxLines(), link.getMaxLines());
    }

    @Test
    public void numberHidesInvisibleNumbersButStaysTappable() {
        ArrayList<NumberItem> numbers = new ArrayList<>();
        // Both items hold 7, and only the visible flag differs.
        for (boolean visible : new boolean[] {true, false}) {
            NumberItem number = new NumberItem();
            number.visible = visible;
            number.number = 7;
            numbers.add(number);
        }
        RecyclerView list = show(new NumberAdapter(context, numbers, listener));

        assertEquals("7", text(list.getChildAt(0), R.id.tvNumber));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvNumber).getVisibility());
        // The hidden number is GONE, yet its row still reports its position when tapped.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvNumber).getVisibility());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), selected);
    }
}
