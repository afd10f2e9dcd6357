// Stand-in for Volley's DefaultRetryPolicy (obfuscated name c.a.b.f_2): timeout, retries and backoff.
package c.a.b;

public class f_2 {

    public int timeoutMs;
    public final int maxRetries;
    public final float backoffMultiplier;

    public f_2(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
