/*
 * Carries the email for a forgot request and the endpoint URL from a string resource with
 * surrounding whitespace trimmed. It also holds the reply a listener stores, which is empty until
 * then.
 */
package net;

import android.content.Context;

import com.garrimex.innercity.R;

public class ForgotData {

    public String url;
    public String email;
    public String response = "";
    public Context context;

    public ForgotData(String email, Context context) {
        this.email = email;
        this.context = context;
        url = context.getResources().getString(R.string.server_rest_forgot).trim();
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
