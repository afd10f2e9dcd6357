/*
 * Builds the home screen and keeps the lists that its listener classes read and change.
 * onCreateView loads the stored selected hymns and splits their numbers by source into
 * hymnFavorites and hymnBookmarks. It loads a second list into allHymns and splits that the same
 * way into recentHymns and recentBookmarks. It then fills the hymn of the day panel and a list of
 * up to five entries taken from the end of allHymns. Each listener receives this fragment and
 * reaches its state through the public fields or the static getters. onPause and onStop write
 * hymnFavorites and hymnBookmarks back with HymnLoader.saveSelected.
 */
package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrimex.innercity.R;

import app.adapter.SectionHymnAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public TextView action1Text;
    public TextView action2Text;
    public TextView action3Text;
    public TextView favoritesEmptyText;

    public LinearLayout action1Layout,action2Layout,action3Layout,action4Layout;
    public RelativeLayout hymnOfTheDayLayout;
    public ListView newFavesList;
    public TextView newFavesTitle;

    public ImageView bannerImage;
    public ProgressBar bannerProgress;

    /**
     * The last five entries of allHymns in reverse order. It is only assigned when allHymns has
     * items, so otherwise it keeps any earlier value or stays null.
     */
    public List<SectionHymn> newFaves;

    public SectionHymn hymnOfTheDay;

    /**
     * Hymn numbers as strings, split by hymnSource. onCreateView builds them as new lists each
     * time it runs, replacing any earlier ones.
     */
    public List<String> hymnFavorites, hymnBookmarks, recentHymns, recentBookmarks;

    /**
     * The result of HymnLoader.loadSelectedHymns. It may be null, which leaves both favorite lists
     * empty.
     */
    public List<SectionHymn> favoriteHymnList;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields when the activity is recreated, for example on
        // rotation. onCreateView still runs again and rebuilds every list and view reference.
        setRetainInstance(true);
        if (getActivity() != null) {
            // Lets the sensor pick any orientation. getActivity() is null while the fragment is
            // detached, so the call is skipped then.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        //save favorite song on updated selected array
        HymnLoader.saveSelected(getContext(),hymnFavorites,hymnBookmarks);
    }

    /**
     * Repeats the save from onPause with whatever the lists hold now, so a change made between the
     * two callbacks is written as well.
     */
    @Override
    public void onStop(){
        super.onStop();
        //save favorite hymn on updated selected array
        HymnLoader.saveSelected(getContext(),hymnFavorites,hymnBookmarks);
    }

    @Override
    public void onResume(){
        super.onResume();

        //set action bar title
        setActionBarTitle(getContext().getString(R.string.home));

        if (getActivity() != null) {
            // Applied again on every resume because the requested orientation belongs to the
            // activity, which can change it while this fragment is not shown.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //change view
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        //update action bar title
        setActionBarTitle(getContext().getString(R.string.home));

        hymnFavorites = new ArrayList<>();
        hymnBookmarks = new ArrayList<>();
        favoriteHymnList = HymnLoader.loadSelectedHymns(getContext());
        if (favoriteHymnList != null) {
            // Hymns whose source matches neither typeHymn nor typeAppendix go into neither list.
            for (SectionHymn favoriteHymn: favoriteHymnList) {
                if (favoriteHymn.hymnSource.equals(HymnLoader.typeHymn)) {
                    hymnFavorites.add(favoriteHymn.hymnNumber);
                }
                if (favoriteHymn.hymnSource.equals(HymnLoader.typeAppendix)) {
                    hymnBookmarks.add(favoriteHymn.hymnNumber);
                }
            }
        }

        recentHymns = new ArrayList<>();
        recentBookmarks = new ArrayList<>();
        // Its numbers fill the recent lists, and its tail feeds the list view further down. A null
        // result leaves the recent lists empty and the list view without an adapter.
        allHymns = HymnLoader.loadFavoriteHymns(getContext());
        if (allHymns != null) {
            for (SectionHymn recentHymn : allHymns) {
                if (recentHymn.hymnSource.equals(HymnLoader.typeHymn)) {
                    recentHymns.add(recentHymn.hymnNumber);
                }
                if (recentHymn.hymnSource.equals(HymnLoader.typeAppendix)) {
                    recentBookmarks.add(recentHymn.hymnNumber);
                }
            }
        }

        //home buttons init
        ImageView homeButtonAction1 = (ImageView)view.findViewById(R.id.homeButtonAction1);
        ImageView homeButtonAction2 = (ImageView)view.findViewById(R.id.homeButtonAction2);
        ImageView homeButtonAction3 = (ImageView)view.findViewById(R.id.homeButtonAction3);
        ImageView homeButtonAction4 = (ImageView)view.findViewById(R.id.homeButtonAction4);

        bannerImage = (ImageView)view.findViewById(R.id.imageViewAdvertSpaceBanner);
        bannerProgress = (ProgressBar)view.findViewById(R.id.progressBarAdvertSpaceBanner);
        if (!getActivity().isChangingConfigurations() || !getActivity().isFinishing()) {
            new BottomAdLoader(bannerImage, bannerProgress, getContext(), getActivity()).execute();
        }

        action1Text = (TextView)view.findViewById(R.id.homeTextViewAction1);
        action2Text = (TextView)view.findViewById(R.id.homeTextViewAction2);
        action3Text = (TextView)view.findViewById(R.id.homeTextViewAction3);
        TextView action4Text = (TextView)view.findViewById(R.id.homeTextViewAction4);

        hymnOfTheDayLayout = (RelativeLayout) view.findViewById(R.id.homeHymnOfTheDay);
        action1Layout = (LinearLayout)view.findViewById(R.id.homeLLAction1);
        action2Layout = (LinearLayout)view.findViewById(R.id.homeLLAction2);
        action3Layout = (LinearLayout)view.findViewById(R.id.homeLLAction3);
        action4Layout = (LinearLayout)view.findViewById(R.id.homeLLAction4);

        newFavesList = (ListView)view.findViewById(R.id.listViewHomeNewFavorite);
        newFavesTitle = (TextView)view.findViewById(R.id.textViewNewFavesTitles);
        favoritesEmptyText = (TextView)view.findViewById(R.id.listViewHomeFavoriteEmpty);

        //action on touches
        action1Layout.setOnClickListener(new SearchNumberClickListener(this));
        // Each listener gets this fragment rather than copies of its data, so it sees the lists as
        // they are when it fires.
        action2Layout.setOnClickListener(new SearchTitleClickListener(this));
        action3Layout.setOnClickListener(new SearchKeywordClickListener(this));
        action4Layout.setOnClickListener(new NewHymnClickListener(this));

        // get hymn of the day
        hymnOfTheDay = HymnLoader.getHymnOfTheDay(getContext());

        //hymn of the day views
        Button hymnOfTheDayNumber = (Button)view.findViewById(R.id.buttonHymnOfTheDayNumber);
        TextView hymnOfTheDayTitle = (TextView)view.findViewById(R.id.textViewHymnOfTheDayTitle);
        TextView hymnOfTheDayText = (TextView)view.findViewById(R.id.textViewHymnOfTheDayPreview);
        ImageView hymnOfTheDayFavorite = (ImageView) view.findViewById(R.id.imageViewHymnOfTheDayFavorite);

        // set hymn of the day details
        hymnOfTheDayNumber.setText(hymnOfTheDay.hymnNumber);
        hymnOfTheDayTitle.setText(hymnOfTheDay.hymnTitle);
        hymnOfTheDayText.setText(hymnOfTheDay.hymnLyrics);
        // Shows the filled icon when the favorite flag is set and the outline otherwise. The flag
        // is read once from HymnLoader when the view is built.
        hymnOfTheDayFavorite.setImageResource(hymnOfTheDay.favorite? R.drawable.ic_favorite : R.drawable.ic_favorite_border);

        // The tap and long-press listeners both receive this fragment, so they can read
        // hymnOfTheDay and the favorite lists through the static getters.
        hymnOfTheDayLayout.setOnClickListener(new CurrentHymnClickListener(this));
        hymnOfTheDayLayout.setOnLongClickListener(new FavoriteLongClickListener(this));

        //set up adapter
        SectionHymnAdapter songAdapter = null;
        if (allHymns != null && allHymns.size() != 0) {
            newFaves = new ArrayList<>();
            // Walks backwards from the last index, taking at most five items. With seven entries
            // it adds indices 6, 5, 4, 3, 2. With three it adds 2, 1, 0 and stops once thisSong
            // reaches -1.
            int thisSong = allHymns.size() - 1;
            int counter = 0;
            while (thisSong >= 0 && counter < 5) {
                newFaves.add(allHymns.get(thisSong));
                counter++;
                thisSong--;
            }
            // Appends the count to the title text from the layout, so five items show the title
            // followed by " (5)".
            newFavesTitle.setText(newFavesTitle.getText() + " (" + newFaves.size() + ")");
            songAdapter = new SectionHymnAdapter(getContext(), newFaves);
        } else {

            //show empty message
            favoritesEmptyText.setVisibility(View.VISIBLE);
            favoritesEmptyText.setVisibility(View.GONE);
            // AdapterView shows the registered empty view while the list has no adapter or an
            // empty one.
            newFavesList.setEmptyView(favoritesEmptyText);
        }

        //set up list view
        if (songAdapter != null) {
            // songAdapter is only non-null on the branch that found entries, so the item listeners
            // are attached only when there are rows.
            newFavesList.setAdapter(songAdapter);
            newFavesList.setOnItemClickListener(new HymnItemClickListener(this));
            newFavesList.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
        }

        return view;
    }

    /**
     * Tries the support action bar first. If that call throws for any reason, such as a null
     * action bar, it sets the activity title instead.
     */
    public final void setActionBarTitle(String title){
        try{
            getActivity().getSupportActionBar().setTitle(title);
        }catch (Exception e) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * These static accessors return the given fragment's field as it is at call time. A field that
     * onCreateView has not yet set comes back as null.
     */
    public static TextView getAction1Text(HomeFragment fragment) {
        return fragment.action1Text;
    }

    public static TextView getAction2Text(HomeFragment fragment) {
        return fragment.action2Text;
    }

    public static TextView getAction3Text(HomeFragment fragment) {
        return fragment.action3Text;
    }

    public static SectionHymn getHymnOfTheDay(HomeFragment fragment) {
        return fragment.hymnOfTheDay;
    }

    public static List getHymnFavorites(HomeFragment fragment) {
        return fragment.hymnFavorites;
    }

    public static List getHymnBookmarks(HomeFragment fragment) {
        return fragment.hymnBookmarks;
    }

    public static List getHymnTitles(HomeFragment fragment) {
        return fragment.hymnTitles;
    }

    public List<String> hymnTitles;

    /**
     * Set in onCreateView from HymnLoader.loadFavoriteHymns.
     */
    public List<SectionHymn> allHymns;
}
