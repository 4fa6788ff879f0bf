// Stand-in for the Facebook Audience Network NativeBannerAd: fixed placeholder texts, no ad service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import java.util.List;

public class NativeBannerAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private List<View> clickableViews = List.of();

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError());
            } else {
                // Only onAdLoaded follows a load here. onMediaDownloaded and onLoggingImpression,
                // which Audience Network also sends, are never called.
                listener.onAdLoaded(this);
            }
        });
    }

    public void registerViewForInteraction(View adView, AdIconView icon, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
