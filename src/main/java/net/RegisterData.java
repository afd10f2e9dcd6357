/*
 * Carries the fields sent with a register request (id, name, phone, country, email and token) and
 * the endpoint URL from a string resource with surrounding whitespace trimmed. The reply starts as
 * an empty string and is replaced by the response or error listener.
 */
package net;

import android.content.Context;

import com.garrimex.innercity.R;

public class RegisterData {

    public String url;
    public String id;
    public String name;
    public String phone;
    public String country;
    public String email;
    public String token;
    public Context context;
    public String response;

    public RegisterData(String id, String name, String phone, String country, String email, String token, Context context) {
        url = context.getResources().getString(R.string.server_rest_register).trim();
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.country = country;
        this.email = email;
        this.token = token;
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
