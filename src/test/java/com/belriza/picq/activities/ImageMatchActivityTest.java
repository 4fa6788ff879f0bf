/*
 * Plays the image match screen through its public cards list and binding under Robolectric,
 * advancing the main looper's clock to drive the preview timer and the card flips. A 3 s preview
 * shows twelve cards in six pairs, and then the match grid takes over. Tapping twins keeps both
 * revealed, a wrong second card turns both face down again, and matching every pair shows the
 * reward layout and sets GameState.rewardPending. The tests also cover starting with a completed
 * task and both ways of leaving.
 */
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
        // Clicks the row at position; the row index equals the card index because the grid shows
        // all twelve cards.
        activity.binding.matchRecyclerView.getChildAt(position).performClick();
        // One second is allowed for the flip, and any turn-back after it, to finish before the
        // next tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps every pair, twin after twin. */
    static void playRound(ImageMatchActivity activity) {
        // Lets the 3 s preview end before the first tap.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Map<String, Integer> firstOfPair = new HashMap<>();
        for (int i = 0; i < activity.cards.size(); i++) {
            // put returns the earlier position stored under the same name, so each pair is found
            // at its second card. For names A, B, A, index 2 gets back 0, and cards 0 then 2 are
            // tapped.
            Integer twin = firstOfPair.put(activity.cards.get(i).name, i);
            if (twin != null) {
                tap(activity, twin);
                tap(activity, i);
            }
        }
    }

    @Test
    public void previewShowsSixPairsThenTheMatchGridTakesOver() {
        // Position 2, task not done, IS_IMPRESSION 1.
        ImageMatchActivity activity = ImageMatchLauncher.start("quiz", 2, 0, 1).get();

        assertEquals(View.VISIBLE, activity.binding.gameLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.completedLayout.getVisibility());
        assertEquals(12, activity.binding.previewRecyclerView.getChildCount());
        Map<String, Integer> names = new HashMap<>();
        for (int i = 0; i < 12; i++) {
            CardItem card = activity.cards.get(i);
            names.merge(card.name, 1, Integer::sum);
            ImageView image = activity.binding.previewRecyclerView.getChildAt(i).findViewById(R.id.ivCartoon);
            // assertSame requires the preview row to show the card's own Drawable instance.
            assertSame(card.image, image.getDrawable());
        }
        // Twelve cards under six names, with every name counted twice, means exactly six pairs.
        assertEquals(6, names.size());
        assertTrue(names.values().stream().allMatch(n -> n == 2));

        // After 3 s the preview grid is gone, and the match grid shows the same Drawables in the
        // same order.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.binding.previewRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.matchRecyclerView.getVisibility());
        assertEquals(12, activity.binding.matchRecyclerView.getChildCount());
        for (int i = 0; i < 12; i++) {
            ImageView image = activity.binding.matchRecyclerView.getChildAt(i).findViewById(R.id.ivCartoon);
            assertSame(activity.cards.get(i).image, image.getDrawable());
        }
    }

    @Test
    public void aWholeRoundShowsTheRewardLayout() {
        ImageMatchActivity activity = ImageMatchLauncher.start("quiz", 2, 0, 0).get();
        playRound(activity);

        for (CardItem card : activity.cards) {
            assertTrue(card.revealed);
            assertFalse(card.faceDown);
        }
        assertEquals(View.GONE, activity.binding.gameLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.rewardLayout.getVisibility());
        assertTrue(GameState.rewardPending);
    }

    @Test
    public void aMismatchTurnsBothCardsBack() {
        ImageMatchActivity activity = ImageMatchLauncher.start("quiz", 2, 0, 0).get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Moves other forward until its name differs from card 0's. Card 0 has exactly one twin,
        // so other ends at 1, or at 2 when card 1 is that twin.
        int first = 0;
        int other = 1;
        while (activity.cards.get(other).name.equals(activity.cards.get(first).name)) {
            other++;
        }
        // Kept so that its back can be checked after the later taps.
        View otherCard = activity.binding.matchRecyclerView.getChildAt(other);

        activity.binding.matchRecyclerView.getChildAt(first).performClick();
        otherCard.performClick(); // while the first flip runs: ignored
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Only the first card turned. The second card's back is still at alpha 0 because its click
        // arrived while the first flip was running.
        assertTrue(activity.cards.get(first).revealed);
        assertFalse(activity.cards.get(other).revealed);
        assertEquals(0f, otherCard.findViewById(R.id.card_back).getAlpha(), 0f);
        tap(activity, first); // already up: ignored
        // The adapter still holds the first card's row as the one waiting for its partner.
        assertSame(activity.revealAdapter.flippedHolder.itemView,
                activity.binding.matchRecyclerView.getChildAt(first));

        // The mismatch: once the flip and turn-back have run, both cards are face down and
        // unrevealed, with the front opaque and the back transparent again.
        tap(activity, other);
        for (int position : new int[] {first, other}) {
            assertFalse(activity.cards.get(position).revealed);
            assertTrue(activity.cards.get(position).faceDown);
            View card = activity.binding.matchRecyclerView.getChildAt(position);
            assertEquals(1f, card.findViewById(R.id.card_front).getAlpha(), 0f);
            assertEquals(0f, card.findViewById(R.id.card_back).getAlpha(), 0f);
        }

        // A card that was turned back can be revealed again, and its back becomes opaque.
        tap(activity, other);
        assertTrue(activity.cards.get(other).revealed);
        assertEquals(1f, otherCard.findViewById(R.id.card_back).getAlpha(), 0f);
    }

    @Test
    public void aCompletedTaskShowsTheCompletedLayout() {
        // With IS_TASK_COMPLETE 1, the completed layout is visible right after setup and the game
        // layout is hidden.
        ImageMatchActivity activity = ImageMatchLauncher.start("quiz", 2, 1, 0).get();

        assertEquals(View.VISIBLE, activity.binding.completedLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.gameLayout.getVisibility());
    }

    @Test
    public void backLeavesTheScreen() {
        ImageMatchActivity activity = ImageMatchLauncher.start("quiz", 2, 0, 0).get();
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());

        activity = ImageMatchLauncher.start("quiz", 2, 0, 0).get();
        // Leaving through the system back path is checked separately. Even after the 3 s preview
        // time has passed, the match grid stays GONE, so leaving during the preview stops it from
        // handing over.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.binding.matchRecyclerView.getVisibility());
    }
}
