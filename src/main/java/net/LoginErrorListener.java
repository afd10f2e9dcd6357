package net;

import c.a.b.r;
import c.a.b.v;

public class LoginErrorListener implements r.a_2 {

    public final ResultCallback callback;
    public final LoginData loginData;

    public LoginErrorListener(LoginData loginData, final ResultCallback callback) {
        this.loginData = loginData;
        this.callback = callback;
    }

    @Override
    public void a(v error) {
        loginData.response = "{\"success\":\"false\"}";
        callback.onResult(loginData.response);
    }
}
