// Stand-in for the AppLovin AppLovinInterstitialAd: its dialogs' loads always fail (no SDK key).
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdLoadListener loadListener;

            @Override
            public void setAdLoadListener(AppLovinAdLoadListener listener) {
                loadListener = listener;
            }

            // The display listener is dropped here, whereas AppLovin's dialog calls it when an ad
            // is shown and hidden.
            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {}

            @Override
            public void show() {
                new Handler(Looper.getMainLooper()).post(() -> loadListener.failedToReceiveAd(-1));
            }
        };
    }
}
