/*
 * On success it stores the raw reply body in the LoginData, then passes the same string to the
 * callback unparsed.
 */
package net;

import com.android.volley.Response;

public class LoginResponseListener implements Response.Listener<String> {

    public final ResultCallback callback;
    public final LoginData loginData;

    public LoginResponseListener(LoginData loginData, final ResultCallback callback) {
        this.loginData = loginData;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        loginData.setResponse(response);
        callback.onResult(loginData.getResponse());
    }
}
