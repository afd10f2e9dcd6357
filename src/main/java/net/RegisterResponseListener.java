package net;

import c.a.b.r;

public class RegisterResponseListener implements r.b_2 {

    public final ResultCallback callback;
    public final RegisterData registerData;

    public RegisterResponseListener(RegisterData registerData, final ResultCallback callback) {
        this.registerData = registerData;
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        registerData.setResponse((String) response);
        callback.onResult(registerData.getResponse());
    }
}
