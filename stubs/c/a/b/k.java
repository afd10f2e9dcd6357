// Stand-in for Volley's NetworkDispatcher (obfuscated name c.a.b.k): sends requests and posts replies to the main thread.
package c.a.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class k extends Thread {

    public final BlockingQueue<p<?>> networkQueue;
    public final c.a.b.a.b_2 network;
    public final c.a.b.a.e_2 cache;
    public final Handler delivery;
    // quit flag, set before interrupting
    public volatile boolean e;

    public k(BlockingQueue<p<?>> networkQueue, c.a.b.a.b_2 network, c.a.b.a.e_2 cache, Handler delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            p<?> request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException ie) {
                if (e) {
                    return;
                }
                continue;
            }
            process(request);
        }
    }

    private <T> void process(final p<T> request) {
        try {
            final T response = request.parseResponse(network.a(request));
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    request.deliverResponse(response);
                }
            });
        } catch (Exception exception) {
            final v error = exception instanceof v ? (v) exception : new v(exception);
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    request.deliverError(error);
                }
            });
        }
    }
}
