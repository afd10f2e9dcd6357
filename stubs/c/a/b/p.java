// Stand-in for Volley's Request under its obfuscated name c.a.b.p: a real Volley request.
package c.a.b;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.util.Map;

public abstract class p<T> extends Request<T> {

    // the retry policy that VolleyManager sets
    public f_2 m;

    public p(int method, String url, final r.a_2 errorListener) {
        super(method, url, error -> errorListener.a(new v(error)));
    }

    /** The POST parameters; none by default. */
    public Map<String, String> d() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return d();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return m != null ? m : super.getRetryPolicy();
    }
}
