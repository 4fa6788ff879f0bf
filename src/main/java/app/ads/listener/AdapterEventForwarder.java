/*
 * Relays each callback it receives to whatever AbstractAdViewAdapter.zza(adapter) returns at call
 * time, always passing the adapter back as the first argument; the adapter reference is its only
 * state.
 */
package app.ads.listener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import c.e.b.a.a.r.a_2;
import c.e.b.a.a.r.c_2;

// Forwards rewarded video events to the adapter's current mediation listener.
public final class AdapterEventForwarder implements c_2 {
	
    /**
     * Every callback resolves its target through this adapter, so the forwarder follows whatever
     * target the adapter currently holds.
     */
    public final AbstractAdViewAdapter adapter;

    public AdapterEventForwarder(AbstractAdViewAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public final void D() { AbstractAdViewAdapter.zza(adapter).e(adapter); }

    /**
     * The int code is passed through unchanged as the second argument.
     */
    @Override
    public final void b(int code) { AbstractAdViewAdapter.zza(adapter).a(adapter, code); }

    @Override
    public final void F() { AbstractAdViewAdapter.zza(adapter).b(adapter); }

    // Notifies the listener, then clears it from the adapter.
    @Override
    public final void E() { AbstractAdViewAdapter.zza(adapter).g(adapter); AbstractAdViewAdapter.zza(adapter, null); }

    @Override
    public final void G() { AbstractAdViewAdapter.zza(adapter).d(adapter); }

    @Override
    public final void I() { AbstractAdViewAdapter.zza(adapter).f(adapter); }

	@Override
	public final void a(a_2 reward) {
		AbstractAdViewAdapter.zza(adapter).a(adapter, reward);
	}

	/**
	 * Unlike the reward callback, this calls the one-argument a(adapter) overload.
	 */
	@Override
	public final void onRewardedVideoCompleted() {
		AbstractAdViewAdapter.zza(adapter).a(adapter);
	}
}
