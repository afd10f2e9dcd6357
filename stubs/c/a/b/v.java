// Stand-in for Volley's VolleyError (obfuscated name c.a.b.v): a failed request, wrapping its cause.
package c.a.b;

public class v extends Exception {

    public v(String message) {
        super(message);
    }

    public v(Throwable cause) {
        super(cause);
    }
}
