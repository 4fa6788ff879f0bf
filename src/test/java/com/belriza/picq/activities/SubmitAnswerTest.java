/*
 * Robolectric tests that play a whole round of ImageMatchActivity and check what becomes of the
 * submitted answer, against a TaskServer on loopback. Each test gets a fresh server, started
 * before it and stopped after it, so no credit carries over from another test. finishRound
 * launches and plays the round, then pumps the main looper until the activity finishes, a toast
 * appears or about 5 s pass. The tests then check the activity's result, the latest toast and the
 * "balance" preference for a credited round, a repeated task, no network and a stopped server.
 */
package com.belriza.picq.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.game.core.util.Prefs;
import app.server.TaskServer;

import com.belriza.picq.ImageMatchLauncher;
import com.belriza.picq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitAnswerTest {

    private TaskServer server;

    @Before
    public void startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app sends its requests to R.string.base_url, so the server listens on that URL's
        // port.
        server = new TaskServer(Uri.parse(app.getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Plays a whole round, then lets the ads and the server answer, for 5 s at most. */
    static ImageMatchActivity finishRound(String name) throws InterruptedException {
        // Clears earlier toasts so that the loop below and the tests see only toasts from this
        // round.
        ShadowToast.reset();
        ImageMatchActivity activity = ImageMatchLauncher.start(name, 4, 0, 1).get();
        ImageMatchActivityTest.playRound(activity);
        // Up to 100 passes of 50 ms, about 5 s in all. Idling the main looper runs the handler
        // posts made by the ad stubs and the Retrofit callbacks, and that is what moves the round
        // forward.
        for (int i = 0; i < 100 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void aFinishedRoundIsCreditedAfterTheAdChain() throws Exception {
        ImageMatchActivity activity = finishRound("quiz");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The first launch argument, 4, comes back as the POSITION extra.
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("POSITION", -1));
        assertEquals(String.valueOf(TaskServer.REWARD), Prefs.getString("balance"));
    }

    @Test
    public void theSameTaskTwiceIsRefused() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("facebook_interstitial1", "fb-interstitial").commit();
        assertTrue(finishRound("quiz").isFinishing());

        // The same task name a second time: TaskServer already holds that user and name pair in
        // its completed set and answers 409, so the balance stays at one REWARD.
        ImageMatchActivity activity = finishRound("quiz");
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(TaskServer.REWARD), Prefs.getString("balance"));
    }

    @Test
    public void withoutANetworkNothingIsSent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        ImageMatchActivity activity = finishRound("quiz");
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.label_check_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("", Prefs.getString("balance"));
    }

    @Test
    public void anUnreachableServerAsksToTryAgain() throws Exception {
        // With the server stopped before the round, the request fails, and the round must end in
        // the try-again toast with the progress dialog closed.
        server.stop();

        ImageMatchActivity activity = finishRound("quiz");
        assertFalse(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.label_please_try_again_later),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }
}
