// Stand-in for the Google Mobile Ads AdView (minified name): a plain placeholder banner, no ad service.
package c.e.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class e_2 extends TextView {
    private String adUnitId;
    private a_2 listener;

    public e_2(Context context) {
        super(context);
    }

    public void setAdSize(d_2 size) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // An unset ad unit ID gives listener.a(3) here, whereas the real AdView throws
            // IllegalStateException.
            if (TextUtils.isEmpty(adUnitId)) {
                listener.a(3);
                return;
            }
            setText("Ad");
            setBackgroundColor(Color.LTGRAY);
            setOnClickListener(v -> listener.c());
            listener.d();
        });
    }
}
