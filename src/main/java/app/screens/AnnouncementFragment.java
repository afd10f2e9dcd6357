/*
 * Shows one stored announcement, whose msg_id arrives as the "id" argument. onCreate reads that
 * row from the imbamessage table into an Announcement and copies its title, text and image into
 * fields. onCreateView fills the views from those fields, sets the action-bar title and starts the
 * bottom ad loader. The first time an unread announcement is shown, it is flagged read in memory
 * and SaveAnnouncementTask writes the whole row back on a background thread, using the
 * DatabaseHelper set in onCreate.
 */
package app.screens;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import app.advert.BottomAdLoader;
import app.model.Announcement;
import com.garrimex.innercity.R;
import db.DatabaseHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class AnnouncementFragment extends Fragment {
    /**
     * Row id taken from the "id" argument; it keys both the lookup in onCreate and the update in
     * SaveAnnouncementTask.
     */
    public int announcementId;

    public String announcementTitle;
    public String announcementText;

    public Bitmap announcementImage;

    /**
     * The row as loaded, or null when there were no arguments or no row matched; onCreateView
     * checks it for the image and the read flag.
     */
    public Announcement announcement;

    public TextView titleView;
    public ImageView imageView;
    public TextView textView;

    public ImageView bannerImage;
    public ProgressBar bannerProgress;

    /**
     * Set only in onCreate when arguments exist. SaveAnnouncementTask only starts for a non-null
     * announcement, which needs those same arguments, so the helper is set by then.
     */
    public DatabaseHelper databaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The row is looked up only when there are arguments. Otherwise the title, text and image
        // stay null.
        if (getArguments() != null) {
            announcementId = getArguments().getInt("id");

            databaseHelper = DatabaseHelper.getInstance(getActivity().getApplicationContext());

            SQLiteDatabase db = databaseHelper.getReadableDatabase();

            // LIMIT 1 is carried in the orderBy string, which SQLiteDatabase.query places after
            // ORDER BY; with msg_id bound to one value, at most one row comes back.
            Cursor cursor = db.query("imbamessage",
                    new String[]{"msg_id", "msg_date_posted",
                            "msg_date_expiry", "msg_title",
                            "msg_text", "msg_status",
                            "msg_image_name", "msg_image_type",
                            "msg_image_url", "msg_image"},
                    "msg_id = ?",
                    new String[]{
                            String.valueOf(announcementId)
                    },
                    null,
                    null,
                    "msg_id DESC LIMIT 1");

            Announcement announcement = null;

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Constructor order is id, posted date, expiry date, title, text, status,
                    // image name, image type, image URL, then the bitmap decoded from the
                    // msg_image blob, which is read once for its bytes and again for its length.
                    announcement = new Announcement(
                            Integer.parseInt(cursor.getString(cursor.getColumnIndex("msg_id"))),
                            cursor.getString(cursor.getColumnIndex("msg_date_posted")),
                            cursor.getString(cursor.getColumnIndex("msg_date_expiry")),
                            cursor.getString(cursor.getColumnIndex("msg_title")),
                            cursor.getString(cursor.getColumnIndex("msg_text")),
                            cursor.getInt(cursor.getColumnIndex("msg_status")),
                            cursor.getString(cursor.getColumnIndex("msg_image_name")),
                            cursor.getString(cursor.getColumnIndex("msg_image_type")),
                            cursor.getString(cursor.getColumnIndex("msg_image_url")),
                            BitmapFactory.decodeByteArray(cursor.getBlob(cursor.getColumnIndex("msg_image")),
                                    0, cursor.getBlob(cursor.getColumnIndex("msg_image")).length)
                    );
                }
                // The cursor is closed whether or not a row matched.
                cursor.close();
            }

            this.announcement = announcement;

            // A row removed since the list was shown leaves the title, text and image null.
            if (this.announcement != null) {
                this.announcementTitle = this.announcement.title;
                this.announcementText = this.announcement.body;
                this.announcementImage = this.announcement.image;
            }
        }

        setRetainInstance(true);

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the title from announcementTitle each time the fragment resumes, including when
        // Back returns to it.
        showTitle(this.announcementTitle);

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    public AnnouncementFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_announcement_selected, container, false);

        showTitle(this.announcementTitle);

        titleView = (TextView) rootView.findViewById(R.id.textViewSelectedAnnouncementTitle);
        imageView = (ImageView) rootView.findViewById(R.id.imageViewAnnouncementImage);
        textView = (TextView) rootView.findViewById(R.id.textViewSelectedAnnouncementText);

        titleView.setText(this.announcementTitle);
        imageView.setImageBitmap(this.announcementImage);
        textView.setText(this.announcementText);

        // No announcement, or a URL shorter than 8 characters, counts as no image. INVISIBLE hides
        // the view but keeps its space in the layout.
        if (announcement == null || announcement.imageUrl.length() < 8) {
            imageView.setVisibility(View.INVISIBLE);
        }

        // Setting read to 1 before the task starts means a view rebuilt on the retained instance
        // sees the flag and starts no second save.
        if (announcement != null && announcement.read == 0) {
            announcement.read = 1;

            // The write runs off the UI thread, and its result is not used.
            SaveAnnouncementTask task = new SaveAnnouncementTask();
            task.execute(announcement);
        }

        bannerImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        bannerProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);

        // The ad loads unless the activity is both changing configuration and finishing at once.
        if (!(getActivity().isChangingConfigurations() && getActivity().isFinishing())) {
            new BottomAdLoader(bannerImage, bannerProgress, getContext(), getActivity()).execute();
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * An exception anywhere in the action-bar path, such as a null action bar, falls back to
     * setting the activity title.
     */
    public final void showTitle(String title){
        try{
            getActivity().getSupportActionBar().setTitle(title);
        }catch (Exception exception){
            getActivity().setTitle(title);
        }
    }

    /**
     * Writes the announcement back to its imbamessage row. The bitmap is re-encoded so that
     * msg_image holds bytes again, and every column is rewritten, not only msg_status.
     */
    private class SaveAnnouncementTask extends AsyncTask<Announcement, Integer, Announcement> {
        @Override
        public Announcement doInBackground(Announcement... params) {
            Announcement contentAnnouncement = params[0];

            contentAnnouncement.markAsRead();

            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            Bitmap bitmap = contentAnnouncement.getImage();

            String fileExtension = contentAnnouncement.getCategory();

            Bitmap.CompressFormat compressedFormat;

            // An image type of "PNG" in any letter case, such as "png", keeps PNG; any other
            // value, "jpg" included, is encoded as JPEG.
            if (fileExtension.equalsIgnoreCase("PNG")) {
                compressedFormat = Bitmap.CompressFormat.PNG;
            } else {
                compressedFormat = Bitmap.CompressFormat.JPEG;
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // A quality of 100 is the highest JPEG quality; PNG is lossless and ignores the
            // quality value.
            bitmap.compress(compressedFormat, 100, stream);

            byte[] bite = stream.toByteArray();

            ContentValues values = new ContentValues();

            // The mapping mirrors the read in onCreate: getType() goes to msg_date_expiry,
            // subtitle to msg_image_name and getCategory() to msg_image_type, so values survive a
            // load and a save unchanged.
            values.put("msg_id", contentAnnouncement.announcementId);
            values.put("msg_date_posted", contentAnnouncement.announcementDate);
            values.put("msg_date_expiry", contentAnnouncement.getType());
            values.put("msg_title", contentAnnouncement.title);
            values.put("msg_text", contentAnnouncement.body);
            values.put("msg_status", contentAnnouncement.read);
            values.put("msg_image_name", contentAnnouncement.subtitle);
            values.put("msg_image_type", contentAnnouncement.getCategory());
            values.put("msg_image_url", contentAnnouncement.getImageUrl());
            values.put("msg_image", bite);

            String where = "msg_id = ?";
            String[] whereArgs = new String[]{String.valueOf(contentAnnouncement.announcementId)};

            // Only an existing row with this msg_id changes, since update never adds a row; if
            // that row was deleted meanwhile, nothing is written.
            db.update("imbamessage", values, where, whereArgs);

            // No onPostExecute is defined, so nothing on the UI side waits for this result.
            return null;
        }
    }
}
