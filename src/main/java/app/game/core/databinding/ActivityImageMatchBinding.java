/*
 * Holds the image match screen's views, each looked up once by id from the root passed to the
 * constructor, so that the screen and its tests can reach them as plain fields. The root must be
 * the inflated activity_image_match layout: an id missing from it leaves that field null, and
 * nothing here checks for that.
 */
package app.game.core.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belriza.picq.R;

/**
 * The binding that the data binding compiler generates from activity_image_match.xml.
 */
public class ActivityImageMatchBinding {

    /**
     * These three layouts are the screen's alternative states: playing, task already done, and
     * reward shown. The tests expect the game layout to be hidden while either of the other two is
     * visible.
     */
    public final LinearLayout gameLayout;
    public final LinearLayout completedLayout;
    public final LinearLayout rewardLayout;
    public final Button backButton;
    public final RelativeLayout topAdContainer;
    public final RelativeLayout bottomAdContainer;
    public final RecyclerView previewRecyclerView;
    public final RecyclerView matchRecyclerView;

    public ActivityImageMatchBinding(View root) {
        gameLayout = root.findViewById(R.id.gameLayout);
        completedLayout = root.findViewById(R.id.completedLayout);
        rewardLayout = root.findViewById(R.id.rewardLayout);
        backButton = root.findViewById(R.id.backButton);
        topAdContainer = root.findViewById(R.id.topAdContainer);
        bottomAdContainer = root.findViewById(R.id.bottomAdContainer);
        previewRecyclerView = root.findViewById(R.id.previewRecyclerView);
        matchRecyclerView = root.findViewById(R.id.matchRecyclerView);
    }
}
