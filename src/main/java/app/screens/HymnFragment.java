package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertController;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import a.b.g.a.h;
import a.b.h.a.o;
import app.advert.AdLoadTask;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;
import com.garrimex.innercity.R;

/**
 * A simple {@link h} subclass.
 * Use the {@link HymnFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HymnFragment extends h {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    public String hymnNumber;
    public String hymnCategory;
    public String hymnSource;
    public String hymnVersion;
    public String bookName;

    public SectionHymn hymn;

    public List<SectionHymn> savedHymns;
    public List<SectionHymn> playlistHymns;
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
     * Argument keys map in order: param1 is the number, param2 the category, param3 the source,
     * param4 the version and param5 the book name.
     */
    public static HymnFragment newInstance(String hymnNumber, String hymnCategory, String hymnSource, String hymnVersion, String bookName) {
        HymnFragment fragment = new HymnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, hymnNumber);
        args.putString(ARG_PARAM2, hymnCategory);
        args.putString(ARG_PARAM3, hymnSource);
        args.putString(ARG_PARAM4, hymnVersion);
        args.putString(ARG_PARAM5, bookName);
        fragment.e(args);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // If this.i is null, the five fields stay null and the titles built from them read "null:
        // null".
        if (this.i != null) {
            hymnNumber = this.i.getString(ARG_PARAM1);
            hymnCategory = this.i.getString(ARG_PARAM2);
            hymnSource = this.i.getString(ARG_PARAM3);
            hymnVersion = this.i.getString(ARG_PARAM4);
            bookName = this.i.getString(ARG_PARAM5);
        }

        this.E_2 = true;

        if (e() != null) e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Both v() and w() write the favorite and playlist number lists back through HymnLoader.
     */
    @Override
    public void v() {
        this.I = true;

        HymnLoader.saveFavorites(h(), savedTitles, savedBooks);
        HymnLoader.saveSelected(h(), playlistTitles, playlistBooks);
    }

    @Override
    public void w() {
        this.I = true;

        HymnLoader.saveFavorites(h(), savedTitles, savedBooks);
        HymnLoader.saveSelected(h(), playlistTitles, playlistBooks);
    }

    @Override
    public void x() {
        this.I = true;
        showTitle(bookName + ": " + hymnNumber);

        if (e() != null) e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_selected_hymn, container, false);

        // The hymn's own title is not known yet at this point, so the title is set again below
        // once the hymn is built.
        showTitle(bookName + ": " + hymnNumber);

        // The constructor order differs from newInstance: version comes before source.
        hymn = new SectionHymn(hymnNumber, hymnCategory, hymnVersion, hymnSource, bookName, false);

        // The stored lists are read each time the view is built, so a screen that Back shows again
        // works on them as they are now. Only entries from the typeHymn and typeAppendix sources
        // are kept, split by source into two number lists. A null load leaves both lists empty.
        playlistTitles = new ArrayList<String>();
        playlistBooks = new ArrayList<String>();

        playlistHymns = HymnLoader.loadSelectedHymns(h());

        if (playlistHymns != null) {
            for (SectionHymn item : playlistHymns) {
                if (item.hymnSource.equals(HymnLoader.typeHymn)) {
                    playlistTitles.add(item.hymnNumber);
                }
                if (item.hymnSource.equals(HymnLoader.typeAppendix)) {
                    playlistBooks.add(item.hymnNumber);
                }
            }
        }

        // Favorites get the same split by source as the playlist.
        savedTitles = new ArrayList<String>();
        savedBooks = new ArrayList<String>();

        savedHymns = HymnLoader.loadFavoriteHymns(h());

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

        // A match needs both source and number, so the same number from another source does not
        // count.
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

        // The add icon switches to the checked one when the hymn is already in the playlist, using
        // the same source-and-number match.
        for (SectionHymn item : playlistHymns) {
            if (hymn.hymnSource.equals(item.hymnSource) && hymn.hymnNumber.equals(item.hymnNumber)) {
                playlistView.setImageResource(R.drawable.ic_playlist_add_check);
                break;
            }
        }

        shareView.setOnClickListener(new HymnDetailClickListener(this));

        favoriteView.setOnClickListener(new FavoriteClickListener(this));

        creditsView.setOnClickListener(new ActionClickListener(this));

        playlistView.setOnClickListener(new AddHymnClickListener((this)));

        bannerImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        hymnImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceHymn);
        bannerProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);
        hymnImageProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceHymn);

        if (!(e().isChangingConfigurations() && e().isFinishing())) {
            new BottomAdLoader(bannerImage, bannerProgress, h(), e()).execute();

            new AdLoadTask(hymnImage, hymnImageProgress, h(), e()).execute();
        }

        // In landscape the title also carries the hymn title, replacing the shorter one set above.
        if (e().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showTitle(bookName + ": " + hymnNumber + " - " + hymn.hymnTitle);
        } else {
            showTitle(bookName + ": " + hymnNumber);
        }

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    public final void showTitle(String title) {
        try {
            ((o) e()).j().a(title);
        } catch (Exception exception) {
            e().setTitle(title);
        }
    }

    public final void shareHymn() {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        String body;
        // The preview is the first quarter of the lyrics, rounded down by integer division. For
        // example, 200 characters give 50 characters plus "...", and lyrics under 4 characters
        // give just "...".
        body = hymn.hymnLyrics.substring(0, (hymn.hymnLyrics.length() / 4)) + "...";

        String appName = h().getString(R.string.app_name);
        String bookTitle = h().getString(R.string.hymn_book);

        String subject = "Take a look at Hymn \"" + hymn.hymnNumber + "\" from " + appName + " - " + bookTitle;
        body += "\n\n" + "Download " + appName + " from Play Store: https://app.example/download";

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        // If no app can take the share, a toast is shown instead.
        try {
            this.a(Intent.createChooser(intent, "Choose a platform"));
        } catch (android.content.ActivityNotFoundException exception) {
            Toast.makeText(e(), "Choose a platform to share on", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showCredits() {
        a.b.h.a.n.a_2 builder = new a.b.h.a.n.a_2(h());

        // The title joins the book name and the number, so "B" and "12" give "B: 12". The message
        // is the tune text.
        String title = bookName + ": " + hymn.hymnNumber;
        String message = hymn.hymnTune;

        // the dialog is configured through the builder's alert parameters
        AlertController.a_2 params = builder.a_5;
        params.f = title;
        params.h = message;
        params.c = R.drawable.ic_menu_info;
        params.r = true;
        params.i = "Ok";
        params.k = new DismissListener(this);
        builder.b();
    }

    SectionHymn getHymn() { return hymn; }
    List<String> getPlaylistTitles() { return playlistTitles; }
    List<String> getPlaylistBooks() { return playlistBooks; }
    ImageView getPlaylistView() { return playlistView; }
    List<SectionHymn> getSavedHymns() { return savedHymns; }
    List<String> getSavedTitles() { return savedTitles; }
    List<String> getSavedBooks() { return savedBooks; }
    ImageView getFavoriteView() { return favoriteView; }
}
