// Stand-in for the Google Mobile Ads AdSize (minified name): only the banner size constant.
package c.e.b.a.a;

public class d_2 {
    public static final d_2 d = new d_2();
}
