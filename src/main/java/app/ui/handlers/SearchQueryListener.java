package app.ui.handlers;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import com.garrimex.innercity.InnerCityActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final InnerCityActivity activity;
    public final MenuItem menuItem;

    public SearchQueryListener(InnerCityActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    /**
     * Always returns false, whatever the text.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    /**
     * Opens the search results for the query and collapses the search field.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        InnerCityActivity.openDetail(activity, query);
        menuItem.collapseActionView();
        return true;
    }
}
