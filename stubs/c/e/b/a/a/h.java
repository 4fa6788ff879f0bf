// Stand-in for the Google Mobile Ads InterstitialAd (minified name): loads and shows nothing, no ad service.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class h {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public h(Context context) {}

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // An unset ad unit ID gives listener.a(3) here, whereas the real InterstitialAd throws
            // IllegalStateException.
            if (TextUtils.isEmpty(adUnitId)) {
                listener.a(3);
            } else {
                loaded = true;
                listener.d();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        listener.a();
    }
}
