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
     * Always returns false, whatever the query; activity and menuItem are stored but never read
     * here.
     */
    public boolean a(String s) {
        return false;
    }
}
