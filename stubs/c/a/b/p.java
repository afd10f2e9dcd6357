// Stand-in for Volley's Request (obfuscated name c.a.b.p): method, URL, form parameters and error listener.
package c.a.b;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public abstract class p<T> {

    public final int method;
    public final String url;
    public final r.a_2 errorListener;
    // retry policy: the timeout of each attempt and how many attempts
    public f_2 m = new f_2(2500, 1, 1.0f);

    public p(int method, String url, r.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** The POST parameters; none by default. */
    public Map<String, String> d() {
        return null;
    }

    /** The body: the parameters of d() form-encoded in UTF-8, or null when there are none. */
    public byte[] getBody() throws UnsupportedEncodingException {
        Map<String, String> params = d();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            body.append('=');
            body.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return body.toString().getBytes("UTF-8");
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** Turns the reply body into the response handed to the listener. */
    public abstract T parseResponse(byte[] data) throws UnsupportedEncodingException;

    /** Hands the response to the listener; called on the main thread. */
    public abstract void deliverResponse(T response);

    /** Hands the error to the error listener; called on the main thread. */
    public void deliverError(v error) {
        if (errorListener != null) {
            errorListener.a(error);
        }
    }
}
