package net;

import c.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest extends c.a.b.a.j {

    public final RegisterData registerData;

    public RegisterRequest(RegisterData registerData, int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.registerData = registerData;
    }

    @Override
    public Map<String, String> d() {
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
