package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.model.Advert;

/**
 * Shared advert state and the action taken when a shown advert is tapped.
 */
public class AdActions {

    public static SQLiteOpenHelper dbHelper;

    public static void openAdvert(Context context, Activity activity, Advert advert) {
        Intent advertIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(advert.advertClickDestination));

        // Without an app to open the address, the tap does nothing.
        if (advertIntent.resolveActivity(context.getPackageManager()) != null) {
            activity.startActivity(advertIntent);
        }
    }
}
