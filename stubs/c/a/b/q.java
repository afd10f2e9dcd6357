// Stand-in for Volley's RequestQueue (obfuscated name c.a.b.q): the queues and dispatchers VolleyManager starts.
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class q {

    // requests first go through the cache queue, then the network queue
    public final BlockingQueue<p<?>> c = new LinkedBlockingQueue<>();
    public final BlockingQueue<p<?>> d = new LinkedBlockingQueue<>();
    public final c.a.b.a.e_2 e;
    public final c.a.b.a.b_2 f;
    // replies and errors are posted to the main thread
    public final Handler g = new Handler(Looper.getMainLooper());
    public final k[] h = new k[4];
    public d_2 i;

    public q(c.a.b.a.e_2 cache, c.a.b.a.b_2 network) {
        this.e = cache;
        this.f = network;
    }

    /** Queues a request; the dispatchers started on this queue send it. */
    public <T> p<T> a(p<T> request) {
        c.add(request);
        return request;
    }
}
