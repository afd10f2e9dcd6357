/*
 * Volley string request that carries a user's registration details and a refreshed token. Volley
 * calls getParams when it builds the body of a POST or PUT request and sends the returned map
 * form-encoded.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;


import com.garrimex.innercity.InnerCityActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the refreshed token with the stored registration values, under the keys RegisterRequest
 * uses.
 */
public class TokenRefreshRequest extends StringRequest {

    public final InnerCityActivity activity;
    public final String userId, name, phone, country, email, token;

    public TokenRefreshRequest(InnerCityActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                               String userId, String name, String phone, String country, String email, String token) {
        // Method, address and both listeners go straight to StringRequest, which hands the reply
        // text or the error to those listeners.
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.country = country;
        this.email = email;
        this.token = token;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call from the values fixed at construction, and the key names
        // must match what the receiving endpoint reads.
        Map<String, String> newmap = new HashMap<>();
        newmap.put("id", userId);
        newmap.put("name", name);
        newmap.put("phone", phone);
        newmap.put("country", country);
        newmap.put("email", email);
        newmap.put("token", token);
        return newmap;
    }
}
