// Stand-in for the Facebook Audience Network AdChoicesView: a small plain placeholder square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        setBackgroundColor(Color.GRAY);
    }
}
