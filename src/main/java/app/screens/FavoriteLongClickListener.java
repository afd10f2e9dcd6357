/*
 * On a long press of the hymn of the day, adds its number to the favorites list when its source
 * equals HymnLoader.typeHymn and to the bookmarks list otherwise. It then saves both lists through
 * HymnLoader and shows a short toast.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import app.advert.HymnLoader;

public class FavoriteLongClickListener implements View.OnLongClickListener {
    public final HomeFragment homeFragment;

    public FavoriteLongClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        (HomeFragment.getHymnOfTheDay(homeFragment).hymnSource.equals(HymnLoader.typeHymn) ? HomeFragment.getHymnFavorites(homeFragment) : HomeFragment.getHymnBookmarks(homeFragment)).add(HomeFragment.getHymnOfTheDay(homeFragment).hymnNumber);
        HymnLoader.saveSelected(homeFragment.getContext(), HomeFragment.getHymnFavorites(homeFragment), HomeFragment.getHymnBookmarks(homeFragment));
        Toast.makeText(homeFragment.getContext(), "Hymn " + HomeFragment.getHymnOfTheDay(homeFragment).hymnNumber + " Added", Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as handled, so no ordinary click is delivered for
        // it.
        return true;
    }
}
