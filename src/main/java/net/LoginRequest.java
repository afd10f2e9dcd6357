package net;

import c.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends c.a.b.a.j {

    public final LoginData loginData;

    public LoginRequest(LoginData loginData, int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.loginData = loginData;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> newmap = new HashMap<>();
        newmap.put("id", loginData.id);
        newmap.put("phone", loginData.phone);
        newmap.put("email", loginData.email);
        return newmap;
    }
}
