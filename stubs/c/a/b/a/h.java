// Stand-in for Volley's HurlStack under its obfuscated name c.a.b.a.h: the real HttpURLConnection stack.
package c.a.b.a;

import com.android.volley.toolbox.HurlStack;

public class h extends HurlStack {
}
