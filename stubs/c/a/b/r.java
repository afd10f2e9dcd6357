// Stand-in for Volley's Response listener interfaces (obfuscated name c.a.b.r), written from the app's callers.
package c.a.b;

public class r {

    /** Receives the parsed reply of a request, on the main thread. */
    public interface b_2 {
        void a(Object response);
    }

    /** Receives the error of a failed request, on the main thread. */
    public interface a_2 {
        void a(v error);
    }
}
