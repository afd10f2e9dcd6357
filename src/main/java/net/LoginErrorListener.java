/*
 * Turns any Volley failure into the fixed reply {"success":"false"}, stores it in the LoginData
 * and passes it to the callback. Errors therefore reach callers through the same string path as
 * replies.
 */
package net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {

    public final ResultCallback callback;
    public final LoginData loginData;

    public LoginErrorListener(LoginData loginData, final ResultCallback callback) {
        this.loginData = loginData;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loginData.response = "{\"success\":\"false\"}";
        callback.onResult(loginData.response);
    }
}
