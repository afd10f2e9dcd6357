package net;

import c.a.b.r;

public class LoginResponseListener implements r.b_2 {

    public final ResultCallback callback;
    public final LoginData loginData;

    public LoginResponseListener(LoginData loginData, final ResultCallback callback) {
        this.loginData = loginData;
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        loginData.setResponse((String) response);
        callback.onResult(loginData.getResponse());
    }
}
