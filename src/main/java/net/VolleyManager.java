package net;

import android.content.Context;
import android.os.Build;

import c.a.b.p;
import c.a.b.q;

import java.io.File;

public class VolleyManager {

    public static VolleyManager instance;
    public q requestQueue;
    public static Context context;

    public VolleyManager(Context context) {
        VolleyManager.context = context;
        requestQueue = getRequestQueue();
    }

    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    public final q getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = context.getApplicationContext();
            int sdkVersion = Build.VERSION.SDK_INT;
            c.a.b.a.b_2 network = new c.a.b.a.b_2(new c.a.b.a.h());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            q queue = new q(new c.a.b.a.e_2(cacheDir), network);

            // stop any dispatchers still running before starting new ones
            c.a.b.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.b();
            }
            for (c.a.b.k dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.e = true;
                    dispatcher.interrupt();
                }
            }

            queue.i = new c.a.b.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            for (int index = 0; index < queue.h.length; index++) {
                c.a.b.k dispatcher = new c.a.b.k(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            requestQueue = queue;
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(p<T> req) {
        req.m = new c.a.b.f_2(20000, 0, 1.0f);
        getRequestQueue().a(req);
    }
}
