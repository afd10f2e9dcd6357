package net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley string request that sends the RegisterData fields as form parameters of the same names.
 * getParams builds a new map on each call and adds two fixed entries, "os" with "Android" and
 * "book" with "Inner City", so every registration sends eight parameters. Volley reads this map
 * for the body of a POST or PUT.
 */
public class RegisterRequest extends StringRequest {

    public final RegisterData registerData;

    public RegisterRequest(RegisterData registerData, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.registerData = registerData;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> newmap = new HashMap<>();
        newmap.put("id", registerData.id);
        newmap.put("name", registerData.name);
        newmap.put("phone", registerData.phone);
        newmap.put("country", registerData.country);
        newmap.put("email", registerData.email);
        newmap.put("token", registerData.token);
        newmap.put("os", "Android");
        newmap.put("book", "Inner City");
        return newmap;
    }
}
