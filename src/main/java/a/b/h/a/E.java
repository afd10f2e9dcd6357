package a.b.h.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrimex.innercity.R;

import db.DatabaseHelper;

/**
 * The app's own checks: whether the user is registered and whether the device is online. Also
 * holds the database helper that the advert task stores and reads.
 */
public class E {

    public static DatabaseHelper databaseHelper;

    // LoginActivity and RegisterActivity store "true" under the registered key of register_pref.
    public static boolean isRegistered(Context context) {
        return context.getSharedPreferences(context.getString(R.string.register_pref), Context.MODE_PRIVATE)
                .getString(context.getString(R.string.register_pref_registered), "").equals("true");
    }

    // Asks the device for its active network; no network at all counts as not connected.
    public static boolean b(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
