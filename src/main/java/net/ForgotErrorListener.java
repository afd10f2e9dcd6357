/*
 * On any Volley failure it stores the fixed reply {"success":"false"} and passes it to the
 * callback. The callback therefore receives a string on error and on success alike.
 */
package net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ForgotErrorListener implements Response.ErrorListener {

    public final ResultCallback callback;
    public final ForgotData forgotData;

    public ForgotErrorListener(ForgotData forgotData, final ResultCallback callback) {
        this.forgotData = forgotData;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        forgotData.response = "{\"success\":\"false\"}";
        callback.onResult(forgotData.response);
    }
}
