/*
 * Carries the id, phone and email for a login request and the endpoint URL from a string resource
 * with surrounding whitespace trimmed. It also holds the reply a listener stores, which starts as
 * an empty string.
 */
package net;

import android.content.Context;

import com.garrimex.innercity.R;

public class LoginData {

    public String url;
    public String id;
    public String phone;
    public String email;
    public Context context;
    public String response;

    public LoginData(String id, String phone, String email, Context context) {
        url = context.getResources().getString(R.string.server_rest_login).trim();
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.context = context;
        this.response = "";
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
