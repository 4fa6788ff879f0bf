// Stand-in for the Google Mobile Ads RewardedVideoAdListener (minified name).
package c.e.b.a.a.r;

public interface c_2 {
    void a(a_2 reward);

    void F();

    void I();

    void b(int errorCode);

    void G();

    void D();

    void E();

    void onRewardedVideoCompleted();
}
