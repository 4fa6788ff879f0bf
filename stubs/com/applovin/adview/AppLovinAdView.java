// Stand-in for the AppLovin AppLovinAdView: an empty view whose loads always fail (no SDK key).
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends View {
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * The listener is dropped here, unlike AppLovin, whose view reports ad clicks to it.
     */
    public void setAdClickListener(AppLovinAdClickListener listener) {}

    public void loadNextAd() {
        new Handler(Looper.getMainLooper()).post(() -> loadListener.failedToReceiveAd(-1));
    }
}
