package app.screens;

import android.view.View;
import android.widget.AdapterView;

import a.b.g.a.A;
import a.b.g.a.b_2;
import app.model.SectionHymn;

import com.garrimex.innercity.R;

/**
 * Opens a tapped favorite in a HymnFragment, placed over the favorites list in the shared
 * container.
 */
public class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    public final FavoritesFragment favoritesFragment;

    public FavoriteItemClickListener(FavoritesFragment favoritesFragment) {
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list adapter must hold SectionHymn items, or this cast throws ClassCastException.
        SectionHymn sectionHymn = (SectionHymn) parent.getItemAtPosition(position);
        HymnFragment hymnryfragment = HymnFragment.newInstance(sectionHymn.hymnNumber, sectionHymn.hymnTitle, sectionHymn.hymnTune,
                sectionHymn.hymnLyrics, sectionHymn.hymnSource);
        A transaction = favoritesFragment.e().e().a();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.a(R.id.fragment_container_layout, hymnryfragment, hymnryfragment.getClass().getSimpleName());
        ((b_2) transaction).g = 4099; // fade transition
        transaction.a((String) null);
        // Commit the transaction
        transaction.a();
    }
}
