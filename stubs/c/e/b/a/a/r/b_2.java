// Stand-in for the Google Mobile Ads RewardedVideoAd (minified name): plays nothing, no ad service.
package c.e.b.a.a.r;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class b_2 {
    private c_2 listener;
    private boolean loaded;

    public b_2(Context context) {}

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, c.e.b.a.a.c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.b(3);
            } else {
                loaded = true;
                listener.I();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Plays nothing: it fires every listener callback at once, in order, and always passes a
        // reward item.
        loaded = false;
        listener.D();
        listener.G();
        listener.onRewardedVideoCompleted();
        listener.a(new a_2() {});
        listener.E();
    }
}
