/*
 * Checks where the image match screen places its ads, depending on which single ad unit id is
 * stored in preferences before the screen starts. Each test stores one key, starts the screen for
 * the default user, and drains the main looper so the ad loads can answer. It covers having no id,
 * a native banner at the top and a banner at the bottom, and a tap on either ad is expected to
 * finish the screen.
 */
package com.belriza.picq.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.belriza.picq.ImageMatchLauncher;
import com.belriza.picq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    /** Starts the screen (user 7: the "1" ad keys) with the one ad id set, and lets the ads answer. */
    static ImageMatchActivity startWithAd(String key, String adUnitId) {
        // Stored before the screen is built, so its ad setup can read the id.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, adUnitId).commit();
        // The quiz round at position 0, with the task not done and IS_IMPRESSION 0.
        ImageMatchActivity activity = ImageMatchLauncher.start("quiz", 0, 0, 0).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void withNoAdIdsTheTopSlotFallsBackToAppLovinAndHides() {
        // Storing only under unused leaves every ad slot without an id.
        ImageMatchActivity activity = startWithAd("unused", "");

        assertEquals(View.GONE, activity.binding.topAdContainer.getVisibility());
        // The top container holds an e_2 view followed by an AppLovinAdView and stays GONE, while
        // the bottom container's first child is also an e_2 view.
        assertTrue(activity.binding.topAdContainer.getChildAt(0) instanceof c.e.b.a.a.e_2);
        assertTrue(activity.binding.topAdContainer.getChildAt(1) instanceof AppLovinAdView);
        assertTrue(activity.binding.bottomAdContainer.getChildAt(0) instanceof c.e.b.a.a.e_2);
    }

    @Test
    public void theNativeBannerShowsItsTextsAndATapOnItLeaves() {
        ImageMatchActivity activity = startWithAd("facebook_native_banner1", "fb-native");

        View ad = activity.binding.topAdContainer.getChildAt(0);
        assertEquals(View.VISIBLE, activity.binding.topAdContainer.getVisibility());
        // The native layout's text views are found by id, so renaming those ids in the layout
        // breaks this test.
        assertEquals("Test advertiser", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Sponsored", ((TextView) ad.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        TextView callToAction = ad.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Install", callToAction.getText().toString());
        assertEquals(View.VISIBLE, callToAction.getVisibility());

        // Not finishing before the tap, so the finishing seen afterwards comes from the call to
        // action.
        assertFalse(activity.isFinishing());
        callToAction.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnTheBottomBannerLeaves() {
        ImageMatchActivity activity = startWithAd("facebook_banner1", "fb-banner");

        // The bottom container's first child is the banner, and a tap on it alone must finish the
        // screen.
        activity.binding.bottomAdContainer.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
