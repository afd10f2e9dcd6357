/*
 * Loads one bottom advert in the background and shows it in an image view. onPreExecute shows the
 * progress bar. doInBackground reads all bottom ad ids from the imbaad table, picks one at random
 * and builds an Advert with its decoded image. onPostExecute, back on the UI thread, shows that
 * image or a placeholder and then hides the progress bar. The public fields are shared with
 * BottomAdClickListener, which reads context, activity and ad when the image is tapped.
 */
package app.advert;

import ads.AdActions;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.model.Advert;

import com.garrimex.innercity.R;

import db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public class BottomAdLoader extends AsyncTask<Void, Void, Void> {

    /**
     * Target view whose image and click listener onPostExecute sets once loading ends.
     */
    public ImageView adImageView;
    public ProgressBar progressBar;
    /**
     * Set by doInBackground, then read by onPostExecute and by BottomAdClickListener; it stays
     * null when no row matches the chosen id.
     */
    public Advert ad;
    public Context context;
    public Activity activity;

    public BottomAdLoader(ImageView adImageView, ProgressBar progressBar, Context context,
                          Activity activity) {
        this.adImageView = adImageView;
        this.progressBar = progressBar;
        this.ad = null;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... params) {
        /** Get a database reference */
        AdActions.dbHelper = DatabaseHelper.getInstance(context);
        // Both handles come from the same helper: db2 serves the id scan and db serves the lookup
        // of the chosen record.
        SQLiteOpenHelper dbHelper = AdActions.dbHelper;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteDatabase db2 = dbHelper.getReadableDatabase();

        /** Select all bottom ads */
        List<Integer> ad_ids = new ArrayList<>();
        String bottomQuery = "SELECT * FROM imbaad WHERE ad_location = 'bottom'";
        Cursor cursor = db2.rawQuery(bottomQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // ad_id is read as a string and parsed, so a non-numeric value throws
                // NumberFormatException and ends the task.
                ad_ids.add(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ad_id"))));
            } while (cursor.moveToNext());
        }
        /** No need for this cursor anymore/close it */
        cursor.close();

        /** Choose a random bottom ad. If only 1 bottom ad is available, show it */
        Random random = new Random();
        int int_random = 0;
        if(ad_ids.size() > 0) {
            // nextInt(n) gives 0 to n-1; for example, with three bottom ads the index is 0, 1 or
            // 2.
            int_random = random.nextInt(ad_ids.size());
        }
        // With no bottom ads the id stays 0, so the lookup below asks for ad_id 0, and the
        // placeholder is shown unless such a row exists.
        int ad_id = 0;
        if(ad_ids.size() > 0) {
            ad_id = (int) ad_ids.get(int_random);
        }

        // Load the chosen ad record
        cursor = db.query("imbaad",
                new String[]{"ad_id",
                        "ad_location",
                        "ad_type",
                        "ad_destination",
                        "ad_date_posted",
                        "ad_date_expiry",
                        "ad_image_name",
                        "ad_image_type",
                        "ad_image_url",
                        "ad_image"},
                "ad_id = ?",
                new String[]{String.valueOf(ad_id)}, null, null, "ad_id DESC LIMIT 1");

        // The query ends its order clause with LIMIT 1, so at most one row for the chosen id is
        // read.
        ad = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Every column is read as a string except the image, whose blob is decoded into a
                // bitmap; decodeByteArray returns null when the bytes are not a decodable image.
                ad = new Advert(
                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("ad_id"))),
                        cursor.getString(cursor.getColumnIndex("ad_location")),
                        cursor.getString(cursor.getColumnIndex("ad_type")),
                        cursor.getString(cursor.getColumnIndex("ad_destination")),
                        cursor.getString(cursor.getColumnIndex("ad_date_posted")),
                        cursor.getString(cursor.getColumnIndex("ad_date_expiry")),
                        cursor.getString(cursor.getColumnIndex("ad_image_name")),
                        cursor.getString(cursor.getColumnIndex("ad_image_type")),
                        cursor.getString(cursor.getColumnIndex("ad_image_url")),
                        BitmapFactory.decodeByteArray(
                                cursor.getBlob(cursor.getColumnIndex("ad_image")), 0,
                                cursor.getBlob(cursor.getColumnIndex("ad_image")).length));
            }
            cursor.close();
        }

        if (ad != null) {
            ad.getExpiryDate();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {

        // A null ad gets the bundled placeholder and a listener that ignores taps, so tapping the
        // view never tries to open a missing advert.
        if (ad == null) {
            adImageView.setImageResource(R.drawable.imba_advert_placeholder_bottom);
            adImageView.setOnClickListener(new BottomAdEmptyClickListener(this));
        } else {
            adImageView.setImageBitmap(ad.getImage());
            adImageView.setOnClickListener(new BottomAdClickListener(this));
        }

        // INVISIBLE hides the bar but keeps its layout space.
        progressBar.setVisibility(View.INVISIBLE);
    }

}
