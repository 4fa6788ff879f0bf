package com.belriza.picq.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import app.game.core.util.GameState;
import app.ui.model.CardItem;

import com.belriza.picq.ImageMatchLauncher;
import com.belriza.picq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageMatchActivityTest {

    /** Taps the match grid's card at position and lets its flip run to the end. */
    static void tap(ImageMatchActivity activity, int position) {
        activity.binding.matchRecyclerView.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps every pair, twin after twin. */
    static void playRound(ImageMatchActivity activity) {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Map<String, Integer> firstOfPair = new HashMap<>();
        for (int i = 0; i < activity.cards.size(); i++) {
            Integer twin = firstOfPair.put(activity.cards.get(i).name, i);
            if (twin != null) {
                tap(activity, twin);
                tap(activity, i);
            }
        }
    }

    @Test
    public void previewShowsSixPairsThenTheMatchGridTakesOver() {
        ImageMatchActivity activity = ImageMatchLauncher.start("quiz", 2, 0, 1).get();

        assertEquals(View.VISIBLE, activity.binding.gameLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.completedLayout.getVisibility());
        assertEquals(12, activity.binding.previewRecyclerView.getChildCount());
        Map<String, Integer> names = new HashMap<>();
        for (int i = 0; i < 12; i++) {
            CardItem card = activity.cards.get(i);
            names.merge(card.name, 1, Integer::sum);
            ImageView image = activity.binding.previewRecyclerView.getChildAt(i).findViewById(R.id.ivCartoon);
            assertSame(card.image, image.getDrawable());
        }
        assertEquals(6, names.size());
        assertTrue(names.values().stream().allMatch(n -> n == 2));

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.binding.previewRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.matchRecyclerView.getVisibility());
        assertEquals(12, activity.binding.matchRecyclerView.getChildCount());
        for (int i = 0; i < 12; i++) {
            ImageView image = activity.binding.matchRecyclerView.getChildAt(i).findViewById(R.id.ivCartoon);
            assertSame(activity.cards.get(i).image, image.getDrawable());
        }
    }
}
