/*
 * Shows the hymns that match a search query passed in the "param1" argument. onCreate reads the
 * query. onCreateView rebuilds favoriteHymns and bookmarkedHymns from
 * HymnLoader.loadSelectedHymns, then runs HymnLoader.searchHymns. It puts the query and the result
 * count in the title and binds the results to a list whose tap and long-press listeners receive
 * this fragment. The long-press listener adds numbers to the two lists through the static getters,
 * and onPause and onStop save them with HymnLoader.saveSelected.
 */
package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.garrimex.innercity.R;

import app.adapter.SectionHymnAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends Fragment {

    /**
     * Stays null when the fragment has no arguments. Because the instance is retained, it survives
     * activity recreation.
     */
    public String searchQuery;

    public List<SectionHymn> searchResults;
    public ImageView bannerImage;
    public ProgressBar bannerProgress;

    public SectionHymnAdapter adapter;

    public SearchResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            searchQuery = arguments.getString("param1");
        }
        setRetainInstance(true);
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        //save favorite hymns on updated selected array
        HymnLoader.saveSelected(getContext(),favoriteHymns, bookmarkedHymns);
    }

    @Override
    public void onStop(){
        super.onStop();
        //save favorite hymn on updated selected array
        HymnLoader.saveSelected(getContext(),favoriteHymns, bookmarkedHymns);
    }

    @Override
    public void onResume(){
        super.onResume();
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //change view
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);

        favoriteHymns = new ArrayList<>();
        bookmarkedHymns = new ArrayList<>();
        allHymns = HymnLoader.loadSelectedHymns(getContext());
        if (allHymns != null) {
            // Only hymns whose source is typeHymn or typeAppendix are copied. A null result leaves
            // both lists empty.
            for (SectionHymn favoriteHymn: allHymns) {
                if (favoriteHymn.hymnSource.equals(HymnLoader.typeHymn)) {
                    favoriteHymns.add(favoriteHymn.hymnNumber);
                }
                if (favoriteHymn.hymnSource.equals(HymnLoader.typeAppendix)) {
                    bookmarkedHymns.add(favoriteHymn.hymnNumber);
                }
            }
        }

        // The result is used below through size() and the adapter, so this call must return a
        // list, empty when nothing matches.
        searchResults = HymnLoader.searchHymns(getContext(), searchQuery);

        //build feedback string for result count
        String resultsFeedback = getContext().getString(R.string.search_title)+": "+searchQuery;
        int resLength = searchResults.size();
        // The count is shown only for 2 to 269 results. A single result shows just the query, 12
        // results add " (12)", and 270 or more show no count.
        if (resLength > 1 && resLength < 270)
            resultsFeedback += " ("+resLength+")";

        //set the title
        try{
            // If the support action bar call throws, the activity title is set instead.
            getActivity().getSupportActionBar().setTitle(resultsFeedback);
        }catch (Exception e) {
            getActivity().setTitle(resultsFeedback);
        }


        //set up adapter
        adapter = new SectionHymnAdapter(getContext(), searchResults);

        //set up the list view
        ListView resultsListView = (ListView)view.findViewById(R.id.listViewSearchResults);
        resultsListView.setAdapter(adapter);
        // The long-press listener writes into favoriteHymns and bookmarkedHymns of this same
        // instance.
        resultsListView.setOnItemClickListener(new SearchResultClickListener(this));
        resultsListView.setOnItemLongClickListener(new SearchResultLongClickListener(this));

        bannerImage = (ImageView)view.findViewById(R.id.imageViewAdvertSpaceBanner);
        bannerProgress = (ProgressBar)view.findViewById(R.id.progressBarAdvertSpaceBanner);
        if (!getActivity().isChangingConfigurations() || !getActivity().isFinishing()) {
            new BottomAdLoader(bannerImage, bannerProgress, getContext(), getActivity()).execute();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * These return the live lists, not copies, so additions made by callers change what onPause
     * and onStop save. They return null before onCreateView runs.
     */
    public static List getFavoriteHymns(SearchResultsFragment fragment) {
        return fragment.favoriteHymns;
    }

    public static List getBookmarkedHymns(SearchResultsFragment fragment) {
        return fragment.bookmarkedHymns;
    }

    public List<String> favoriteHymns;
    public List<String> bookmarkedHymns;
    /**
     * Serves only as the source for the two number lists and is reloaded on every onCreateView.
     */
    public List<SectionHymn> allHymns;

}
