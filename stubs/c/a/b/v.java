// Stand-in for Volley's VolleyError under its obfuscated name c.a.b.v: wraps the error of the real Volley.
package c.a.b;

public class v extends Exception {

    public v(Throwable cause) {
        super(cause);
    }
}
