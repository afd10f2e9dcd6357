package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import a.b.g.a.h;
import a.b.h.a.E;
import a.b.h.a.o;
import app.adapter.SectionHymnAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;

import com.garrimex.innercity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's favorite hymns with a count in the title, and writes the two selected-number
 * lists back through HymnLoader from both v() and w().
 */
public class FavoritesFragment extends h {

    //UI Variables
    public SectionHymnAdapter favoritesAdapter;
    public ImageView advertBanner;
    public ProgressBar advertProgressBar;

    //Hymn Numbers
    public List<String> hymnTitlesA, hymnTitlesB;
    /**
     * favoriteHymns feeds the list; allFavorites is only read to rebuild hymnTitlesA and
     * hymnTitlesB.
     */
    public List<SectionHymn> favoriteHymns, allFavorites;

    public FavoritesFragment() {
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        E_2 = true;
        //Allow rotation in all four orientations
        if(e() != null ) {e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}
    }

    @Override
    public void v() {
        // hymnTitlesA and hymnTitlesB are only assigned when the view is created.
        super.v();
        //Save selected hymn numbers
        HymnLoader.saveSelected(h(), hymnTitlesA, hymnTitlesB);
    }

    @Override
    public void w() {
        // Saved here as well as in v(), so edits are stored even if only one of the two runs.
        super.w();
        //Save selected hymn numbers
        HymnLoader.saveSelected(h(), hymnTitlesA, hymnTitlesB);
    }

    @Override
    public void x() {
        super.x();
        // An empty in-memory list falls back to a fresh load. For example, 0 in memory and 3
        // stored gives the favorites title followed by " (3)".
        int favoritesNmuber = favoriteHymns.size() > 0 ? favoriteHymns.size() : HymnLoader.loadFavoriteHymns(h()).size();
        // With zero favorites the title has no count suffix.
        String viewTitle = favoritesNmuber != 0 ? h().getString(R.string.favorites) + " (" + favoritesNmuber + ")" : h().getString(R.string.favorites);
        setActionBarTitle(viewTitle);
        //Allow rotation in all four orientations
        if(e() != null ) {e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}

    }

    @Override   //Inflate the layout for this fragment
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        setActionBarTitle(h().getString(R.string.favorites));

        // Rebuilt on every view creation. Numbers with source typeHymn go to hymnTitlesA and
        // typeAppendix to hymnTitlesB; other sources are in neither list.
        hymnTitlesA = new ArrayList<>();
        hymnTitlesB = new ArrayList<>();
        // A null result leaves both lists empty.
        allFavorites = HymnLoader.loadSelectedHymns(h());
        if(allFavorites != null) {
            for (int i = 0; i < allFavorites.size(); i++) {
                SectionHymn sectionHymn = allFavorites.get(i);
                if (sectionHymn.hymnSource.equals(HymnLoader.typeHymn))
                    hymnTitlesA.add(sectionHymn.hymnNumber);
                if (sectionHymn.hymnSource.equals(HymnLoader.typeAppendix))
                    hymnTitlesB.add(sectionHymn.hymnNumber);
            }
        }

        favoriteHymns = HymnLoader.loadFavoriteHymns(h());
        ListView lv = (ListView) rootView.findViewById(R.id.listViewFavoriteHymn);
        TextView textViewFavoriteEmpty = (TextView) rootView.findViewById(R.id.listViewFavoriteEmpty);

        if(favoriteHymns != null & favoriteHymns.size() != 0) {
            favoritesAdapter = new SectionHymnAdapter(h(), favoriteHymns);
            setActionBarTitle(h().getString(R.string.favorites) + " (" + favoriteHymns.size() + ")");
        }else{
            // A null adapter marks the empty state: the list is hidden, the empty text is shown,
            // and no click listener is set.
            favoritesAdapter = null;
            textViewFavoriteEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            lv.setEmptyView(textViewFavoriteEmpty);
        }

        if(favoritesAdapter != null){
            lv.setAdapter(favoritesAdapter);
            //Only registered users can open the hymns
            if(E.a(h())) {
                lv.setOnItemClickListener(new FavoriteItemClickListener(FavoritesFragment.this));
            }else {
                // Unregistered users still see the list but cannot open items. Any exception from
                // the prompt is swallowed so the view is still returned.
                try {
                    showRegisterPrompt("Registration Required!", "Register or login to unlock");
                }catch (Exception ignore){}
            }
        }

        advertBanner = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        advertProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);
        //Execute a non blocking AsyncTask to load the advert banner
        if(!e().isChangingConfigurations() || !e().isFinishing()) {
            new BottomAdLoader(advertBanner, advertProgressBar, h(), e()).execute();
        }
        return rootView;
    }

    /**
     * A dialog if the user has not logged in or registered
     * @param title title of the dialog
     * @param message message of the dialog
     */
    public final void showRegisterPrompt(String title, String message){
        // Builds the register prompt: "Not Now" only dismisses, and "Register" opens
        // RegisterActivity.
        a.b.h.a.n.a_2 builder1 = new a.b.h.a.n.a_2(h());
        builder1.a_5.f = title;
        builder1.a_5.h = message;
        builder1.a_5.c = R.drawable.ic_menu_about;
        builder1.a_5.r = true;
        DismissClickListener dismissClickListener = new DismissClickListener(this);
        builder1.a_5.l = "Not Now";
        builder1.a_5.n = dismissClickListener;
        RegisterClickListener2 registerClickListener = new RegisterClickListener2(this);
        builder1.a_5.i = "Register";
        builder1.a_5.k = registerClickListener;
        builder1.b();
    }

    @Override
    public void a(Context activity) {
        super.a(activity);
    }

    public final void setActionBarTitle(String title){
        // If the cast to o or its title call throws, the title is set with setTitle instead.
        try {
            ((o) e()).j().a(title);
        }catch (Exception ignored){
            e().setTitle(title);
        }
    }

}
