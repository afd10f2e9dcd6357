package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import a.b.h.a.E;
import app.adapter.SectionHymnAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;

import com.garrimex.innercity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's favorite hymns with a count in the title, and writes the two selected-number
 * lists back through HymnLoader from both onPause() and onStop().
 */
public class FavoritesFragment extends Fragment {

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        //Allow rotation in all four orientations
        if(getActivity() != null ) {getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}
    }

    @Override
    public void onPause() {
        // hymnTitlesA and hymnTitlesB are only assigned when the view is created.
        super.onPause();
        //Save selected hymn numbers
        HymnLoader.saveSelected(getContext(), hymnTitlesA, hymnTitlesB);
    }

    @Override
    public void onStop() {
        // Saved here as well as in onPause(), so edits are stored even if only one of the two runs.
        super.onStop();
        //Save selected hymn numbers
        HymnLoader.saveSelected(getContext(), hymnTitlesA, hymnTitlesB);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty in-memory list falls back to a fresh load. For example, 0 in memory and 3
        // stored gives the favorites title followed by " (3)".
        int favoritesNumber = favoriteHymns.size() > 0 ? favoriteHymns.size() : HymnLoader.loadFavoriteHymns(getContext()).size();
        // With zero favorites the title has no count suffix.
        String viewTitle = favoritesNumber != 0 ? getContext().getString(R.string.favorites) + " (" + favoritesNumber + ")" : getContext().getString(R.string.favorites);
        setActionBarTitle(viewTitle);
        //Allow rotation in all four orientations
        if(getActivity() != null ) {getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}

    }

    @Override   //Inflate the layout for this fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        setActionBarTitle(getContext().getString(R.string.favorites));

        // Rebuilt on every view creation. Numbers with source typeHymn go to hymnTitlesA and
        // typeAppendix to hymnTitlesB; other sources are in neither list.
        hymnTitlesA = new ArrayList<>();
        hymnTitlesB = new ArrayList<>();
        // A null result leaves both lists empty.
        allFavorites = HymnLoader.loadSelectedHymns(getContext());
        if(allFavorites != null) {
            for (int i = 0; i < allFavorites.size(); i++) {
                SectionHymn sectionHymn = allFavorites.get(i);
                if (sectionHymn.hymnSource.equals(HymnLoader.typeHymn))
                    hymnTitlesA.add(sectionHymn.hymnNumber);
                if (sectionHymn.hymnSource.equals(HymnLoader.typeAppendix))
                    hymnTitlesB.add(sectionHymn.hymnNumber);
            }
        }

        favoriteHymns = HymnLoader.loadFavoriteHymns(getContext());
        ListView lv = (ListView) rootView.findViewById(R.id.listViewFavoriteHymn);
        TextView textViewFavoriteEmpty = (TextView) rootView.findViewById(R.id.listViewFavoriteEmpty);

        if(favoriteHymns != null & favoriteHymns.size() != 0) {
            favoritesAdapter = new SectionHymnAdapter(getContext(), favoriteHymns);
            setActionBarTitle(getContext().getString(R.string.favorites) + " (" + favoriteHymns.size() + ")");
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
            if(E.isRegistered(getContext())) {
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
        if(!getActivity().isChangingConfigurations() || !getActivity().isFinishing()) {
            new BottomAdLoader(advertBanner, advertProgressBar, getContext(), getActivity()).execute();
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
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setTitle(title);
        builder1.setMessage(message);
        builder1.setIcon(R.drawable.ic_menu_about);
        builder1.setCancelable(true);
        builder1.setNegativeButton("Not Now", new DismissClickListener(this));
        builder1.setPositiveButton("Register", new FavoritesRegisterClickListener(this));
        builder1.show();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    public final void setActionBarTitle(String title){
        // If the action bar or its title call throws, the title is set with setTitle instead.
        try {
            getActivity().getSupportActionBar().setTitle(title);
        }catch (Exception ignored){
            getActivity().setTitle(title);
        }
    }

}
