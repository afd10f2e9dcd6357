package net;

import c.a.b.r;
import c.a.b.v;

public class RegisterErrorListener implements r.a_2 {

    public final ResultCallback callback;
    public final RegisterData registerData;

    public RegisterErrorListener(RegisterData registerData, final ResultCallback callback) {
        this.registerData = registerData;
        this.callback = callback;
    }

    @Override
    public void a(v error) {
        registerData.response = "{\"success\":\"false\"}";
        callback.onResult(registerData.response);
    }
}
