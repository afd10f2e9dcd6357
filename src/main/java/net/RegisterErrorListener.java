/*
 * On any Volley failure it stores {"success":"false"} as the RegisterData reply and hands it to
 * the callback. A failed request therefore reaches the callback like a reply whose success field
 * is the string false.
 */
package net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RegisterErrorListener implements Response.ErrorListener {

    public final ResultCallback callback;
    public final RegisterData registerData;

    public RegisterErrorListener(RegisterData registerData, final ResultCallback callback) {
        this.registerData = registerData;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        registerData.response = "{\"success\":\"false\"}";
        callback.onResult(registerData.response);
    }
}
