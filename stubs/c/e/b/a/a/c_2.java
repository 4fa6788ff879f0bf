// Stand-in for the Google Mobile Ads AdRequest (minified name) and its Builder: carries nothing.
package c.e.b.a.a;

public class c_2 {
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
