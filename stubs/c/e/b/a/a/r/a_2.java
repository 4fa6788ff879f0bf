// Stand-in for the Google Mobile Ads RewardItem (minified name): carries nothing.
package c.e.b.a.a.r;

public interface a_2 {}
