package app.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.advert.HymnLoader;
import app.model.SectionHymn;

/**
 * On a long press, adds the item's hymn number to the favorites list if its source is typeHymn,
 * otherwise to the bookmarks list, then saves both lists.
 */
public class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final HomeFragment homeFragment;

    public FavoriteItemLongClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        SectionHymn temp = (SectionHymn) parent.getItemAtPosition(position);
        (temp.hymnSource.equals(HymnLoader.typeHymn) ? HomeFragment.getHymnFavorites(homeFragment) : HomeFragment.getHymnBookmarks(homeFragment)).add(temp.hymnNumber);
        HymnLoader.saveSelected(homeFragment.getContext(), HomeFragment.getHymnFavorites(homeFragment), HomeFragment.getHymnBookmarks(homeFragment));
        Toast.makeText(homeFragment.getContext(), "Hymn " + temp.hymnNumber + " Added", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so the item click does not also open the hymn.
        return true;
    }
}
