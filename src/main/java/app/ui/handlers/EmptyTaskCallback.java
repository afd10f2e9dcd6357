package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.garrimex.innercity.InnerCityActivity;

/**
 * Ignores every error it is given, and the activity argument is not kept.
 */
public class EmptyTaskCallback implements Response.ErrorListener {

    public EmptyTaskCallback(InnerCityActivity innerCityActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
