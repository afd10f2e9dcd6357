/*
 * Stores the raw reply body in the ForgotData and passes that same string to the callback without
 * parsing or checking it.
 */
package net;

import com.android.volley.Response;

public class ForgotResponseListener implements Response.Listener<String> {

    public final ResultCallback callback;
    public final ForgotData forgotData;

    public ForgotResponseListener(ForgotData forgotData, final ResultCallback callback) {
        this.forgotData = forgotData;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        forgotData.setResponse(response);
        callback.onResult(forgotData.getResponse());
    }
}
