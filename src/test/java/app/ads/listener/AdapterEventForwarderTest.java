/*
 * Checks that an AdapterEventForwarder built for an adapter hands each call it receives to the
 * listener registered on that adapter. Each callback must carry the same adapter, and for the
 * reward, the same object. Events are recorded as labels in a list, and the whole list is compared
 * in order at the end.
 */
package app.ads.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import c.e.b.a.a.r.a_2;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.AbstractAdViewAdapter.MediationRewardedVideoAdListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterEventForwarderTest {

    /**
     * An empty anonymous subclass is enough, because only its identity is compared.
     */
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
    private final List<String> events = new ArrayList<>();
    private a_2 receivedReward;

    /**
     * Fails at once if a callback names a different adapter, and otherwise records the label.
     */
    private void got(AbstractAdViewAdapter source, String event) {
        assertSame(adapter, source);
        events.add(event);
    }

    @Test
    public void eachEventReachesTheAdaptersListener() {
        // Registers the recording listener on the adapter before the forwarder exists; the three a
        // overloads are told apart only by their parameter types.
        AbstractAdViewAdapter.zza(adapter, new MediationRewardedVideoAdListener() {
            public void e(AbstractAdViewAdapter a) { got(a, "opened"); }
            public void a(AbstractAdViewAdapter a, int code) { got(a, "failed " + code); }
            public void b(AbstractAdViewAdapter a) { got(a, "left"); }
            public void g(AbstractAdViewAdapter a) { got(a, "closed"); }
            public void d(AbstractAdViewAdapter a) { got(a, "started"); }
            public void f(AbstractAdViewAdapter a) { got(a, "loaded"); }
            public void a(AbstractAdViewAdapter a, a_2 reward) { got(a, "rewarded"); receivedReward = reward; }
            public void a(AbstractAdViewAdapter a) { got(a, "completed"); }
        });
        AdapterEventForwarder forwarder = new AdapterEventForwarder(adapter);
        // A fresh anonymous object lets the later assertSame prove that this very instance reaches
        // the listener.
        a_2 reward = new a_2() { };

        // The calls run in a fixed order, and the expected list below must follow that order one
        // to one; reordering either side alone fails the test.
        forwarder.I();
        forwarder.b(3);
        forwarder.D();
        forwarder.G();
        forwarder.onRewardedVideoCompleted();
        forwarder.a(reward);
        forwarder.F();
        forwarder.E();

        assertEquals(Arrays.asList("loaded", "failed 3", "opened", "started", "completed", "rewarded",
                "left", "closed"), events);
        assertSame(reward, receivedReward);
        // Once all events have run, the one-argument zza on the adapter is expected to give null.
        assertNull(AbstractAdViewAdapter.zza(adapter));
    }
}
