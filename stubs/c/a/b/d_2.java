// Stand-in for Volley's CacheDispatcher (obfuscated name c.a.b.d_2): hands each queued request to the network queue.
package c.a.b;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

public class d_2 extends Thread {

    public final BlockingQueue<p<?>> cacheQueue;
    public final BlockingQueue<p<?>> networkQueue;
    public final c.a.b.a.e_2 cache;
    public final Handler delivery;
    public volatile boolean quit;

    public d_2(BlockingQueue<p<?>> cacheQueue, BlockingQueue<p<?>> networkQueue, c.a.b.a.e_2 cache, Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
        setDaemon(true);
    }

    /** Stops the dispatcher. */
    public void b() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            try {
                // the POST replies the app asks for are never cached: every request goes on to the network
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
            }
        }
    }
}
