// Stand-in for Google MobileAds (minified name): hands out a stand-in rewarded video ad.
package c.e.b.a.a;

import android.content.Context;
import c.e.b.a.a.r.b_2;

public class i {
    public static b_2 a(Context context) {
        return new b_2(context);
    }
}
