package net;

import c.a.b.r;

public class ForgotResponseListener implements r.b_2 {

    public final ResultCallback callback;
    public final ForgotData forgotData;

    public ForgotResponseListener(ForgotData forgotData, final ResultCallback callback) {
        this.forgotData = forgotData;
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        forgotData.setResponse((String) response);
        callback.onResult(forgotData.getResponse());
    }
}
