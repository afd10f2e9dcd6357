/*
 * Shows the message board: every announcement stored in imbamessage, newest msg_id first. Each
 * time the view is built, AnnouncementLoadTask reads all rows on a background thread and deletes
 * those whose expiry date has passed. Back on the UI thread, it either shows the empty view or
 * fills the list through AnnouncementAdapter and puts the count in the title. Tapping a row goes
 * through AnnouncementClickListener, which is handed the task, and databaseHelper must be set in
 * onCreate before onCreateView starts a load.
 */
package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapter.AnnouncementAdapter;
import app.advert.BottomAdLoader;
import app.model.Announcement;
import com.garrimex.innercity.R;
import db.DatabaseHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class AnnouncementListFragment extends Fragment {
    /**
     * Made visible, and registered as the list's empty view, only when a load finds no
     * announcements.
     */
    public TextView emptyView;

    public ListView announcementList;

    /**
     * Replaced by each finished load; the adapter is built over this list.
     */
    public List<Announcement> announcements;

    public AnnouncementAdapter announcementAdapter;

    public DatabaseHelper databaseHelper;

    public AnnouncementListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        // Passes the application context rather than getActivity() itself.
        databaseHelper = DatabaseHelper.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    public ImageView bannerImage;
    public ProgressBar bannerProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_announcement, container, false);

        showTitle(getContext().getString(R.string.message_board));

        announcementList = (ListView) rootView.findViewById(R.id.listViewAnnouncements);
        emptyView = (TextView) rootView.findViewById(R.id.listViewAnnouncementEmpty);

        // A new load starts each time the view is built, so returning by Back re-reads the table
        // and deletes newly expired rows.
        new AnnouncementLoadTask().execute();

        bannerImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        bannerProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);

        if (!(getActivity().isChangingConfigurations() && getActivity().isFinishing())){
            new BottomAdLoader(bannerImage, bannerProgress, getContext(), getActivity()).execute();
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public final void showTitle(String title){
        try{
            getActivity().getSupportActionBar().setTitle(title);
        }catch (Exception exception){
            getActivity().setTitle(title);
        }
    }

    /**
     * As an inner class it reads the outer fragment's databaseHelper and view fields directly.
     */
    class AnnouncementLoadTask extends AsyncTask<Void, Void, List<Announcement>> {
        /**
         * Kept for AnnouncementClickListener, which reaches the activity through this field.
         */
        final AnnouncementListFragment fragment = AnnouncementListFragment.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<Announcement> doInBackground(Void... param) {
            SQLiteDatabase database = databaseHelper.getReadableDatabase();

            List<Announcement> selectedAnnouncements = new ArrayList<>();

            // SELECT * includes the msg_image blob, so every row's image is decoded into memory
            // during the load.
            String rawQuery = "SELECT * FROM imbamessage ORDER BY msg_id DESC";

            Cursor announcementCursor = database.rawQuery(rawQuery, null);

            // An empty table makes moveToFirst return false, and the task returns an empty list.
            if (announcementCursor.moveToFirst()) {
                do {
                    Announcement announcement = new Announcement(
                            Integer.parseInt(announcementCursor.getString(announcementCursor.getColumnIndex("msg_id"))),
                            announcementCursor.getString(announcementCursor.getColumnIndex("msg_date_posted")),
                            announcementCursor.getString(announcementCursor.getColumnIndex("msg_date_expiry")),
                            announcementCursor.getString(announcementCursor.getColumnIndex("msg_title")),
                            announcementCursor.getString(announcementCursor.getColumnIndex("msg_text")),
                            announcementCursor.getInt(announcementCursor.getColumnIndex("msg_status")),
                            announcementCursor.getString(announcementCursor.getColumnIndex("msg_image_name")),
                            announcementCursor.getString(announcementCursor.getColumnIndex("msg_image_type")),
                            announcementCursor.getString(announcementCursor.getColumnIndex("msg_image_url")),
                            BitmapFactory.decodeByteArray(announcementCursor.getBlob(announcementCursor.getColumnIndex("msg_image")),
                                    0, announcementCursor.getBlob(announcementCursor.getColumnIndex("msg_image")).length)
                    );

                    selectedAnnouncements.add(announcement);
                } while (announcementCursor.moveToNext());
            }
            announcementCursor.close();

            // getType() is the value that is saved back as msg_date_expiry, and it is parsed here
            // as yyyy/MM/dd. Rows whose date is before the current time are deleted by msg_id and
            // dropped from the list, which iterates over a copy.
            for (Announcement item : new ArrayList<>(selectedAnnouncements)) {
                String announcementDate = item.getType();

                // A day-only pattern parses to midnight at the start of that day. A row that
                // expires today is therefore already before the current time and is deleted during
                // that day.
                DateFormat format = new SimpleDateFormat("yyyy/MM/dd");

                ParsePosition parsePosition = new ParsePosition(0);

                final Date today = new Date();
                final Date dateToDelete = format.parse(announcementDate, parsePosition);

                if (dateToDelete.before(today)) {
                    String whereClause = "msg_id = ?";
                    String[] whereArgs = new String[]{String.valueOf(item.announcementId)};

                    // Each expired row gets its own delete call on the writable database.
                    databaseHelper.getWritableDatabase().delete("imbamessage", whereClause, whereArgs);
                    selectedAnnouncements.remove(item);
                }
            }
            return selectedAnnouncements;
        }

        @Override
        public void onPostExecute(List<Announcement> selectedAnnouncements) {
            super.onPostExecute(selectedAnnouncements);

            // A list loaded after the board was left finds the fragment detached and is dropped.
            if (fragment.getActivity() == null) {
                return;
            }

            announcements = selectedAnnouncements;

            // A null list and an empty list both hide the list and show emptyView.
            if ((announcements == null) || (announcements.size() == 0)) {
                announcementAdapter = null;

                emptyView.setVisibility(View.VISIBLE);

                announcementList.setVisibility(View.GONE);

                announcementList.setEmptyView(emptyView);
            } else {
                // With 3 rows, for example, the title becomes the message_board string followed by
                // " (3)".
                announcementAdapter = new AnnouncementAdapter(getContext(), announcements);

                showTitle(getContext().getString(R.string.message_board) +
                        " (" + announcements.size() + ")");

                announcementList.setAdapter(announcementAdapter);

                // The task is passed rather than the fragment, and the listener reaches the
                // activity through the task's fragment field.
                announcementList.setOnItemClickListener(new AnnouncementClickListener(this));
            }
        }
    }
}
