// Stand-in for the Google Mobile Ads AdListener (minified name): empty callbacks for subclasses to override.
package c.e.b.a.a;

public class a_2 {
    public void a(int errorCode) {}

    public void d() {}

    public void a() {}

    public void c() {}
}
