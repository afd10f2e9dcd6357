package app.ui.handlers;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import com.garrimex.innercity.InnerCityActivity;

public class SearchQueryListener implements SearchView.c_2 {
    public final InnerCityActivity activity;
    public final MenuItem menuItem;

    public SearchQueryListener(InnerCityActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    /**
     * Text change: always returns false, whatever the text.
     */
    public boolean a(String s) {
        return false;
    }

    /**
     * Submit: opens the search results for the query and collapses the search field.
     */
    public boolean b(String query) {
        InnerCityActivity.openDetail(activity, query);
        menuItem.collapseActionView();
        return true;
    }
}
