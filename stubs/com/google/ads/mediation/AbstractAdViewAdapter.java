// Stand-in for the Google mediation AbstractAdViewAdapter: only holds its rewarded video mediation listener.
package com.google.ads.mediation;

import c.e.b.a.a.r.a_2;

/**
 * Holds only the listener, whereas the real adapter also loads and shows banner, interstitial and
 * rewarded ads.
 */
public abstract class AbstractAdViewAdapter {
    private MediationRewardedVideoAdListener rewardedVideoListener;

    public static MediationRewardedVideoAdListener zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedVideoListener;
    }

    public static void zza(AbstractAdViewAdapter adapter, MediationRewardedVideoAdListener listener) {
        adapter.rewardedVideoListener = listener;
    }

    public interface MediationRewardedVideoAdListener {
        void e(AbstractAdViewAdapter adapter);

        void a(AbstractAdViewAdapter adapter, int code);

        void b(AbstractAdViewAdapter adapter);

        void g(AbstractAdViewAdapter adapter);

        void d(AbstractAdViewAdapter adapter);

        void f(AbstractAdViewAdapter adapter);

        void a(AbstractAdViewAdapter adapter, a_2 reward);

        void a(AbstractAdViewAdapter adapter);
    }
}
