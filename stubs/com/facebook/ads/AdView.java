// Stand-in for the Facebook Audience Network AdView: a plain placeholder banner, no ad service.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private AbstractAdListener listener;

    /**
     * The size argument is ignored here, whereas the real AdView uses it for the banner's height.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError());
                return;
            }
            setText("Ad");
            setBackgroundColor(Color.LTGRAY);
            setOnClickListener(v -> listener.onAdClicked(this));
            listener.onAdLoaded(this);
        });
    }
}
