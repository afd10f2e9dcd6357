package app.screens;

import android.view.View;
import android.widget.Toast;

import app.advert.HymnLoader;

public class FavoriteLongClickListener implements View.OnLongClickListener {
    public final HomeFragment searchFragment;

    public FavoriteLongClickListener(HomeFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    /**
     * Adds the hymn of the day to favorites if its source is typeHymn, otherwise to bookmarks,
     * then saves both lists.
     */
    @Override
    public boolean onLongClick(View v) {
        (HomeFragment.getHymnOfTheDay(searchFragment).hymnSource.equals(HymnLoader.typeHymn) ? HomeFragment.getHymnFavorites(searchFragment) : HomeFragment.getHymnBookmarks(searchFragment)).add(HomeFragment.getHymnOfTheDay(searchFragment).hymnNumber);
        HymnLoader.saveSelected(searchFragment.getContext(), HomeFragment.getHymnFavorites(searchFragment), HomeFragment.getHymnBookmarks(searchFragment));
        Toast.makeText(searchFragment.getContext(), "Hymn " + HomeFragment.getHymnOfTheDay(searchFragment).hymnNumber + " Added", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
