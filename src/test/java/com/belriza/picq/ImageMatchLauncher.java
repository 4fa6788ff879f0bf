/*
 * Starts the image match screen under Robolectric in the state the app would reach it: a stored
 * user plus the four intent extras. The start method is shared with the other screen tests. launch
 * reads its extras from system properties, advances the clock past the preview, prints which
 * layouts and grids are shown, and draws the window to a PNG. Native graphics mode is what gives
 * the drawing real pixels.
 */
package com.belriza.picq;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import com.belriza.picq.activities.ImageMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (not run by a plain mvn test): does what the app's earlier screens would do, runs
 * ImageMatchActivity past its 3 s preview, prints what it shows and saves a screenshot.
 * mvn -B test -Dtest=ImageMatchLauncher [-DNAME=.. -DPOSITION=.. -DIS_TASK_COMPLETE=.. -DIS_IMPRESSION=..]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageMatchLauncher {

    /**
     * Stores the signed-in user as the sign-in does, then starts the round with the extras that
     * the task list passes.
     */
    public static ActivityController<ImageMatchActivity> start(String name, int position,
                                                               int isTaskComplete, int isImpression) {
        // user_id and authKey can be overridden through system properties and default to 7 and
        // key-7. AdSlotsTest relies on the default user.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_id", System.getProperty("user_id", "7"))
                .putString("authKey", System.getProperty("authKey", "key-7"))
                .commit();
        // The names and types of these extras must match what ImageMatchActivity reads; all four
        // flags and the position are put as ints.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageMatchActivity.class)
                .putExtra("NAME", name)
                .putExtra("POSITION", position)
                .putExtra("IS_TASK_COMPLETE", isTaskComplete)
                .putExtra("IS_IMPRESSION", isImpression);
        // setup creates, starts, resumes and makes the activity visible, so the returned
        // controller's activity is already on screen.
        return Robolectric.buildActivity(ImageMatchActivity.class, intent).setup();
    }

    @Test
    public void launch() throws Exception {
        // The defaults are image_match at position 0, with the task not done and IS_IMPRESSION 1;
        // each one can be overridden with a matching -D property.
        ImageMatchActivity activity = start(System.getProperty("NAME", "image_match"),
                Integer.getInteger("POSITION", 0), Integer.getInteger("IS_TASK_COMPLETE", 0),
                Integer.getInteger("IS_IMPRESSION", 1)).get();
        // Four seconds covers the 3 s preview, so what gets printed and drawn is the state after
        // the match grid takes over.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        System.out.println("game layout shown: " + activity.binding.gameLayout.isShown());
        System.out.println("completed layout shown: " + activity.binding.completedLayout.isShown());
        System.out.println("reward layout shown: " + activity.binding.rewardLayout.isShown());
        // isShown is true only when the view and every ancestor are visible, so a grid inside a
        // hidden layout prints without the mark.
        System.out.println("preview grid cards: " + activity.binding.previewRecyclerView.getChildCount()
                + (activity.binding.previewRecyclerView.isShown() ? " (shown)" : ""));
        System.out.println("match grid cards: " + activity.binding.matchRecyclerView.getChildCount()
                + (activity.binding.matchRecyclerView.isShown() ? " (shown)" : ""));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Opening the file fails unless the target directory already exists, as it does after a
        // Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }
}
