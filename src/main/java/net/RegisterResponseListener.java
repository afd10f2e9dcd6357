/*
 * Stores the raw reply body in the RegisterData and forwards that same string to the callback,
 * which does any parsing.
 */
package net;

import com.android.volley.Response;

public class RegisterResponseListener implements Response.Listener<String> {

    public final ResultCallback callback;
    public final RegisterData registerData;

    public RegisterResponseListener(RegisterData registerData, final ResultCallback callback) {
        this.registerData = registerData;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        registerData.setResponse(response);
        callback.onResult(registerData.getResponse());
    }
}
