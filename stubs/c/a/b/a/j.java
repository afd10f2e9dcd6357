// Stand-in for Volley's StringRequest under its obfuscated name c.a.b.a.j: the reply body as a string.
package c.a.b.a;

import c.a.b.p;
import c.a.b.r;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

public class j extends p<String> {

    public final r.b_2 listener;

    public j(int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
