/*
 * Loads one randomly chosen 'inside' advert from the local imbaad table on a background thread and
 * shows it in an ImageView. onPreExecute shows the progress bar. doInBackground picks an id and
 * builds an Advert, with its decoded bitmap, into the shared advert field. onPostExecute then runs
 * on the UI thread and shows either that bitmap or a placeholder, attaches the matching click
 * listener and hides the bar. AsyncTask runs these three steps in order, so advert is read only
 * after the background step has set it.
 */
package app.advert;

import a.b.h.a.E;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garrimex.innercity.R;

import app.model.Advert;
import db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdLoadTask extends AsyncTask<Void, Void, Void> {

    public ImageView advertImage;
    public ProgressBar progressBar;
    public Context context;
    public Activity activity;
    /**
     * Result of doInBackground, read by onPostExecute. It stays null when no row matches, and that
     * selects the placeholder branch.
     */
    public Advert advert = null;

    public AdLoadTask(ImageView image,
                      ProgressBar progressBar,
                      Context context,
                      Activity activity){
        this.advertImage = image;
        this.progressBar = progressBar;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... voids) {

        // This runs off the UI thread, so the database reads here do not block the screen. The
        // helper goes into E.databaseHelper, and both database handles below come from it.
        E.databaseHelper = DatabaseHelper.getInstance(context);
        SQLiteDatabase db = E.databaseHelper.getReadableDatabase();

        SQLiteDatabase selectDb = E.databaseHelper.getReadableDatabase();
        List selectedIds = new ArrayList();
        // Collects every ad_id whose location is 'inside'. The id is read as a string and parsed,
        // so a non-numeric value would throw NumberFormatException.
        Cursor selectCursor = selectDb.rawQuery("SELECT * FROM imbaad WHERE ad_location = 'inside'", null);

        if (selectCursor.moveToFirst()) {
            do {
                String tempAdId = selectCursor.getString(selectCursor.getColumnIndex("ad_id"));
                selectedIds.add(Integer.parseInt(tempAdId));
            } while (selectCursor.moveToNext());
        }
        selectCursor.close();

        int adId = 0;
        Random r = new Random();

        // The pick is uniformly random: with ids [4, 7, 9], nextInt(3) returns 0 to 2, and 1 gives
        // adId 7. With no ids, adId stays 0 and the query below looks up ad_id 0.
        int n = 0;
        if(selectedIds.size() > 0){
            n = r.nextInt(selectedIds.size());
        }
        if(selectedIds.size() > 0){
            adId = (int)selectedIds.get(n);
        }

        // Fetches the chosen row. The order-by string carries 'LIMIT 1', so at most one row comes
        // back.
        Cursor cursor = db.query(
                "imbaad", //table
                new String[]{
                        "ad_id",
                        "ad_location",
                        "ad_type",
                        "ad_destination",
                        "ad_date_posted",
                        "ad_date_expiry",
                        "ad_image_name",
                        "ad_image_type",
                        "ad_image_url",
                        "ad_image"
                }, //columns
                "ad_id = ?", new String[]{ String.valueOf(adId) },  //selection, [args]
                null, null, //group by, having
                "ad_id DESC LIMIT 1" // order by
        );

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Builds the Advert from the first row, decoding the whole stored ad_image blob
                // into a Bitmap.
                advert = new Advert(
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
                                cursor.getBlob(cursor.getColumnIndex("ad_image")),
                                0,
                                cursor.getBlob(cursor.getColumnIndex("ad_image")).length
                        )
                );
            }
            else {
                advert = null;
            }
            cursor.close();
        }
        else {
            advert = null;
        }

        if(advert != null){
            advert.getExpiryDate();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground. With no advert it shows the inside
        // placeholder and the empty-ad click listener; otherwise it shows the decoded image with
        // the ad click listener, and both listeners receive this task.
        if(advert == null){
            advertImage.setImageResource(R.drawable.imba_advert_placeholder_inside);
            advertImage.setOnClickListener(new TopAdEmptyClickListener(this));
        }
        else{
            advertImage.setImageBitmap(advert.getImage());
            advertImage.setOnClickListener(new TopAdClickListener(this));
        }
        // The bar is hidden in both branches, undoing onPreExecute.
        progressBar.setVisibility(View.INVISIBLE);
    }

}
