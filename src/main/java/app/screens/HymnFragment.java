/*
 * Shows one hymn, given by five string arguments, with buttons to share it, mark it as a favorite,
 * show its credits and add it to the playlist. onCreateView builds a SectionHymn from the
 * arguments and loads the stored favorite and playlist hymns through HymnLoader. It splits each of
 * those into hymn-number lists by source, then sets the favorite and playlist icons by matching
 * source and number. Each of the four click listeners is given this fragment, and onPause and
 * onStop write the number lists back, so onCreateView must have built them first.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.advert.AdLoadTask;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;
import com.garrimex.innercity.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HymnFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HymnFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * With ARG_PARAM1 above, the keys follow newInstance's parameter order: param1 number, param2
     * category, param3 source, param4 version, param5 book name.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    /**
     * Filled from the arguments in onCreate; the action-bar titles are built from bookName and
     * hymnNumber.
     */
    public String hymnNumber;
    public String hymnCategory;
    public String hymnSource;
    public String hymnVersion;
    public String bookName;

    public SectionHymn hymn;

    /**
     * The lists as loaded from HymnLoader; they are only read, to match this hymn.
     */
    public List<SectionHymn> savedHymns;
    public List<SectionHymn> playlistHymns;
    /**
     * Hymn numbers split by source: the *Titles lists hold typeHymn numbers and the *Books lists
     * hold typeAppendix numbers. These four lists are the ones saved back.
     */
    public List<String> playlistBooks;
    public List<String> playlistTitles;
    public List<String> savedBooks;
    public List<String> savedTitles;

    public TextView titleView;
    public ImageView creditsView;
    public ImageView favoriteView;
    public ImageView shareView;
    public TextView lyricsView;
    public ImageView playlistView;

    public ImageView bannerImage;
    public ImageView hymnImage;
    public ProgressBar bannerProgress;
    public ProgressBar hymnImageProgress;

    public HymnFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the five values under param1 to param5, and onCreate reads them back under the same
     * keys.
     */
    public static HymnFragment newInstance(String hymnNumber, String hymnCategory, String hymnSource, String hymnVersion, String bookName) {
        HymnFragment fragment = new HymnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, hymnNumber);
        args.putString(ARG_PARAM2, hymnCategory);
        args.putString(ARG_PARAM3, hymnSource);
        args.putString(ARG_PARAM4, hymnVersion);
        args.putString(ARG_PARAM5, bookName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If getArguments() is null, the five fields stay null and the titles built from them read "null:
        // null".
        if (getArguments() != null) {
            hymnNumber = getArguments().getString(ARG_PARAM1);
            hymnCategory = getArguments().getString(ARG_PARAM2);
            hymnSource = getArguments().getString(ARG_PARAM3);
            hymnVersion = getArguments().getString(ARG_PARAM4);
            bookName = getArguments().getString(ARG_PARAM5);
        }

        setRetainInstance(true);

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Both onPause() and onStop() write the favorite and playlist number lists back through HymnLoader.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Favorites are saved from savedTitles and savedBooks, and the playlist from
        // playlistTitles and playlistBooks.
        HymnLoader.saveFavorites(getContext(), savedTitles, savedBooks);
        HymnLoader.saveSelected(getContext(), playlistTitles, playlistBooks);
    }

    @Override
    public void onStop() {
        super.onStop();

        HymnLoader.saveFavorites(getContext(), savedTitles, savedBooks);
        HymnLoader.saveSelected(getContext(), playlistTitles, playlistBooks);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the book-and-number title, without the hymn title, each time the fragment resumes.
        showTitle(bookName + ": " + hymnNumber);

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_selected_hymn, container, false);

        showTitle(bookName + ": " + hymnNumber);

        // SectionHymn takes version before source, unlike the argument order; favorite starts
        // false and is set by the match below.
        hymn = new SectionHymn(hymnNumber, hymnCategory, hymnVersion, hymnSource, bookName, false);

        // The stored lists are read each time the view is built, so a screen that Back shows again
        // works on them as they are now. Only entries from the typeHymn and typeAppendix sources
        // are kept, split by source into two number lists. A null load leaves both lists empty.
        playlistTitles = new ArrayList<String>();
        playlistBooks = new ArrayList<String>();

        playlistHymns = HymnLoader.loadSelectedHymns(getContext());

        if (playlistHymns != null) {
            for (SectionHymn item : playlistHymns) {
                // An entry from any other source stays in playlistHymns but lands in neither
                // number list, so it is not passed to saveSelected.
                if (item.hymnSource.equals(HymnLoader.typeHymn)) {
                    playlistTitles.add(item.hymnNumber);
                }
                if (item.hymnSource.equals(HymnLoader.typeAppendix)) {
                    playlistBooks.add(item.hymnNumber);
                }
            }
        }

        savedTitles = new ArrayList<String>();
        savedBooks = new ArrayList<String>();

        savedHymns = HymnLoader.loadFavoriteHymns(getContext());

        if (savedHymns != null) {
            for (SectionHymn item : savedHymns) {
                if (item.hymnSource.equals(HymnLoader.typeHymn)) {
                    savedTitles.add(item.hymnNumber);
                }
                if (item.hymnSource.equals(HymnLoader.typeAppendix)) {
                    savedBooks.add(item.hymnNumber);
                }
            }
        }

        // The first favorite with the same source and number marks this hymn as a favorite, and
        // the icon below reads that flag.
        for (SectionHymn item : savedHymns) {
            if (item.hymnSource.equals(hymn.hymnSource) && item.hymnNumber.equals(hymn.hymnNumber)) {
                hymn.favorite = true;
                break;
            }
        }

        titleView = (TextView) rootView.findViewById(R.id.textViewSelectedHymnTitle);

        creditsView = (ImageView) rootView.findViewById(R.id.imageViewSelectedHymnCredits);

        favoriteView = (ImageView) rootView.findViewById(R.id.imageViewSelectedHymnFave);

        shareView = (ImageView) rootView.findViewById(R.id.imageViewSelectedHymnShare);

        playlistView = (ImageView) rootView.findViewById(R.id.imageViewSelectedHymnAdd);

        lyricsView = (TextView) rootView.findViewById(R.id.textViewSelectedHymnLyrics);

        titleView.setText(hymn.hymnTitle);
        favoriteView.setImageResource((hymn.favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border));
        lyricsView.setText(hymn.hymnLyrics);
        playlistView.setImageResource(R.drawable.ic_playlist_add);

        // The icon becomes the checked version if the playlist already holds this source and
        // number; otherwise it stays the plain add icon set above.
        for (SectionHymn item : playlistHymns) {
            if (hymn.hymnSource.equals(item.hymnSource) && hymn.hymnNumber.equals(item.hymnNumber)) {
                playlistView.setImageResource(R.drawable.ic_playlist_add_check);
                break;
            }
        }

        // Each listener holds this fragment, which gives it the package-private getters below.
        shareView.setOnClickListener(new HymnDetailClickListener(this));

        favoriteView.setOnClickListener(new FavoriteClickListener(this));

        creditsView.setOnClickListener(new ActionClickListener(this));

        playlistView.setOnClickListener(new AddHymnClickListener((this)));

        bannerImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        hymnImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceHymn);
        bannerProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);
        hymnImageProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceHymn);

        // Both the bottom banner and the in-hymn image load unless the activity is both changing
        // configuration and finishing.
        if (!(getActivity().isChangingConfigurations() && getActivity().isFinishing())) {
            new BottomAdLoader(bannerImage, bannerProgress, getContext(), getActivity()).execute();

            new AdLoadTask(hymnImage, hymnImageProgress, getContext(), getActivity()).execute();
        }

        // In landscape the hymn title is appended: book "B", number "12" and title "T" give "B: 12
        // - T", while portrait gives "B: 12".
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showTitle(bookName + ": " + hymnNumber + " - " + hymn.hymnTitle);
        } else {
            showTitle(bookName + ": " + hymnNumber);
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public final void showTitle(String title) {
        try {
            getActivity().getSupportActionBar().setTitle(title);
        } catch (Exception exception) {
            getActivity().setTitle(title);
        }
    }

    public final void shareHymn() {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        String body;
        // Integer division keeps the first quarter of the lyrics: 200 characters give the first
        // 50, 3 characters give an empty string, and "..." follows either way.
        body = hymn.hymnLyrics.substring(0, (hymn.hymnLyrics.length() / 4)) + "...";

        String appName = getContext().getString(R.string.app_name);
        String bookTitle = getContext().getString(R.string.hymn_book);

        String subject = "Take a look at Hymn \"" + hymn.hymnNumber + "\" from " + appName + " - " + bookTitle;
        // The download line follows the excerpt after a blank line.
        body += "\n\n" + "Download " + appName + " from Play Store: https://app.example/download";

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        // If no app can take the share intent, a short toast appears instead.
        try {
            startActivity(Intent.createChooser(intent, "Choose a platform"));
        } catch (android.content.ActivityNotFoundException exception) {
            Toast.makeText(getActivity(), "Choose a platform to share on", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog titled with the book name and hymn number, with hymnTune as its message; it
     * can be cancelled, and its Ok button only dismisses it.
     */
    public final void showCredits() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        String title = bookName + ": " + hymn.hymnNumber;
        String message = hymn.hymnTune;

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(R.drawable.ic_menu_info);
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new DismissListener(this));
        builder.show();
    }

    /**
     * Package-private accessors for the hymn, the saved and playlist lists and the two icon views.
     * The lists returned are the same objects that onPause and onStop save.
     */
    SectionHymn getHymn() { return hymn; }
    List<String> getPlaylistTitles() { return playlistTitles; }
    List<String> getPlaylistBooks() { return playlistBooks; }
    ImageView getPlaylistView() { return playlistView; }
    List<SectionHymn> getSavedHymns() { return savedHymns; }
    List<String> getSavedTitles() { return savedTitles; }
    List<String> getSavedBooks() { return savedBooks; }
    ImageView getFavoriteView() { return favoriteView; }
}
