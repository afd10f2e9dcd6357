// Stand-in for Volley's BasicNetwork (obfuscated name c.a.b.a.b_2): runs a request on the stack and reads the reply.
package c.a.b.a;

import c.a.b.f_2;
import c.a.b.p;
import c.a.b.v;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public class b_2 {

    public final h stack;

    public b_2(h stack) {
        this.stack = stack;
    }

    /** The reply body; a status of 400 or more, or a failure to connect or read, is an error. */
    public byte[] a(p<?> request) throws v {
        f_2 policy = request.m;
        int timeoutMs = policy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = stack.a(request, timeoutMs);
                int status = connection.getResponseCode();
                if (status >= 400) {
                    throw new v("HTTP " + status + " from " + request.url);
                }
                return readAll(connection.getInputStream());
            } catch (SocketTimeoutException e) {
                // a timed out attempt is tried again, with a longer timeout, while the policy allows
                if (attempt >= policy.maxRetries) {
                    throw new v(e);
                }
                timeoutMs += (int) (timeoutMs * policy.backoffMultiplier);
            } catch (IOException e) {
                throw new v(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
