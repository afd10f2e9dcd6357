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

import com.garrimex.innercity.R;

import app.adapter.SectionHymnAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends a.b.g.a.h {

    public String searchQuery;

    public List<SectionHymn> searchResults;
    public ImageView bannerImage;
    public ProgressBar bannerProgress;

    public SectionHymnAdapter adapter;

    public SearchResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        Bundle arguments = this.i;
        if (arguments != null) {
            searchQuery = arguments.getString("param1");
        }
        E_2 = true;
        if (e() != null) {
            e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void v(){
        I = true;
        //save favorite hymns on updated selected array
        HymnLoader.saveSelected(h(),favoriteHymns, bookmarkedHymns);
    }

    @Override
    public void w(){
        I = true;
        //save favorite hymn on updated selected array
        HymnLoader.saveSelected(h(),favoriteHymns, bookmarkedHymns);
    }

    @Override
    public void x(){
        I = true;
        if (e() != null) {
            e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //change view
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);

        favoriteHymns = new ArrayList<>();
        bookmarkedHymns = new ArrayList<>();
        allHymns = HymnLoader.loadSelectedHymns(h());
        if (allHymns != null) {
            for (SectionHymn favoriteHymn: allHymns) {
                if (favoriteHymn.hymnSource.equals(HymnLoader.typeHymn)) {
                    favoriteHymns.add(favoriteHymn.hymnNumber);
                }
                if (favoriteHymn.hymnSource.equals(HymnLoader.typeAppendix)) {
                    bookmarkedHymns.add(favoriteHymn.hymnNumber);
                }
            }
        }

        searchResults = HymnLoader.searchHymns(h(), searchQuery);

        //build feedback string for result count
        String resultsFeedback = h().getString(R.string.search_title)+": "+searchQuery;
        int resLength = searchResults.size();
        if (resLength > 1 && resLength < 270)
            resultsFeedback += " ("+resLength+")";

        //set the title
        try{
            ((a.b.h.a.o)e()).j().a(resultsFeedback);
        }catch (Exception e) {
            e().setTitle(resultsFeedback);
        }


        //set up adapter
        adapter = new SectionHymnAdapter(h(), searchResults);

        //set up the list view
        ListView resultsListView = (ListView)view.findViewById(R.id.listViewSearchResults);
        resultsListView.setAdapter(adapter);
        resultsListView.setOnItemClickListener(new SearchResultClickListener(this));
        resultsListView.setOnItemLongClickListener(new SearchResultLongClickListener(this));

        bannerImage = (ImageView)view.findViewById(R.id.imageViewAdvertSpaceBanner);
        bannerProgress = (ProgressBar)view.findViewById(R.id.progressBarAdvertSpaceBanner);
        if (!e().isChangingConfigurations() || !e().isFinishing()) {
            new BottomAdLoader(bannerImage, bannerProgress, h(), e()).execute();
        }

        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    public static List getFavoriteHymns(SearchResultsFragment fragment) {
        return fragment.favoriteHymns;
    }

    public static List getBookmarkedHymns(SearchResultsFragment fragment) {
        return fragment.bookmarkedHymns;
    }

    public List<String> favoriteHymns;
    public List<String> bookmarkedHymns;
    public List<SectionHymn> allHymns;

}
