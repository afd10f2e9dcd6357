/*
 * A Volley string request that sends the ForgotData email as the single form parameter "email".
 * Volley reads getParams when it builds the body of a POST or PUT, and the caller chooses the
 * method.
 */
package net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ForgotRequest extends StringRequest {

    public final ForgotData forgotData;

    public ForgotRequest(ForgotData forgotData, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.forgotData = forgotData;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> newmap = new HashMap<>();
        newmap.put("email", forgotData.email);
        return newmap;
    }
}
