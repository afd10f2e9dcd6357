package net;

import c.a.b.r;
import c.a.b.v;

public class ForgotErrorListener implements r.a_2 {

    public final ResultCallback callback;
    public final ForgotData forgotData;

    public ForgotErrorListener(ForgotData forgotData, final ResultCallback callback) {
        this.forgotData = forgotData;
        this.callback = callback;
    }

    @Override
    public void a(v error) {
        forgotData.response = "{\"success\":\"false\"}";
        callback.onResult(forgotData.response);
    }
}
