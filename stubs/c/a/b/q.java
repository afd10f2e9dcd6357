// Stand-in for Volley's RequestQueue under its obfuscated name c.a.b.q: the queues and parts that VolleyManager starts dispatchers on.
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class q {

    // requests first go through the cache queue, then the network queue
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final c.a.b.a.e_2 e;
    public final c.a.b.a.b_2 f;
    // replies and errors are posted to the main thread
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final k[] h = new k[4];
    public d_2 i;
    private final AtomicInteger sequence = new AtomicInteger();

    public q(c.a.b.a.e_2 cache, c.a.b.a.b_2 network) {
        this.e = cache;
        this.f = network;
    }

    /** Queues a request; the dispatchers started on this queue send it. */
    public <T> p<T> a(p<T> request) {
        request.setSequence(sequence.incrementAndGet());
        c.add(request);
        return request;
    }
}
