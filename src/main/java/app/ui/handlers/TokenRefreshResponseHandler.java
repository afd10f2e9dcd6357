package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRefreshResponseHandler implements Response.Listener<String> {
    public final InnerCityActivity activity;

    public TokenRefreshResponseHandler(InnerCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            SharedPreferences.Editor prefEditor = activity.getApplicationContext().getSharedPreferences(
                    activity.getString(R.string.register_pref), Context.MODE_PRIVATE).edit();
            // The refreshed-token key holds "true" while a token is still to be sent: a "success"
            // of true clears it, and a refused refresh leaves it set. Malformed JSON or a missing
            // "success" field throws JSONException, and then nothing is written.
            if (jsonResponse.getString("success").equals("true")) {
                prefEditor.putString(activity.getString(R.string.register_pref_firebase_token_refreshed), "false");
            }
            prefEditor.apply();
        } catch (JSONException je) {
        }
    }
}
