/*
 * A Volley string request that sends the LoginData's id, phone and email as form parameters of the
 * same names. Volley reads getParams when it builds the body of a POST or PUT.
 */
package net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest {

    public final LoginData loginData;

    public LoginRequest(LoginData loginData, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.loginData = loginData;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> newmap = new HashMap<>();
        newmap.put("id", loginData.id);
        newmap.put("phone", loginData.phone);
        newmap.put("email", loginData.email);
        return newmap;
    }
}
