package net;

import c.a.b.r;

import java.util.HashMap;
import java.util.Map;

public class ForgotRequest extends c.a.b.a.j {

    public final ForgotData forgotData;

    public ForgotRequest(ForgotData forgotData, int method, String url, r.b_2 listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.forgotData = forgotData;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> newmap = new HashMap<>();
        newmap.put("email", forgotData.email);
        return newmap;
    }
}
