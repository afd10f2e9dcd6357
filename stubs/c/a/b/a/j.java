// Stand-in for Volley's StringRequest (obfuscated name c.a.b.a.j): the reply body as a UTF-8 string.
package c.a.b.a;

import c.a.b.p;
import c.a.b.r;

import java.io.UnsupportedEncodingException;

public class j extends p<String> {

    public final r.b_2 listener;

    public j(int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String parseResponse(byte[] data) throws UnsupportedEncodingException {
        return new String(data, "UTF-8");
    }

    @Override
    public void deliverResponse(String response) {
        if (listener != null) {
            listener.a(response);
        }
    }
}
