/*
 * Holds one process-wide Volley RequestQueue. The queue is built on first use from the application
 * context, with a disk cache in a "volley" folder under the cache directory and a HurlStack
 * network, and is started at once.
 */
package net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyManager {

    public static VolleyManager instance;
    public RequestQueue requestQueue;
    public static Context context;

    public VolleyManager(Context context) {
        VolleyManager.context = context;
        requestQueue = getRequestQueue();
    }

    /**
     * The first call's context is used to build the queue. Later calls return the same instance
     * and ignore their argument.
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    public final RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = context.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            queue.start();
            requestQueue = queue;
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // A 20000 ms timeout with 0 retries and a backoff multiplier of 1.0 means each request is
        // tried once. Without a reply after about 20 seconds, it ends in its error listener.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        getRequestQueue().add(req);
    }
}
