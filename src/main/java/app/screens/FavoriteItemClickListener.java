/*
 * Opens a hymn tapped in the favorites list. The tapped row's SectionHymn is turned into a new
 * HymnFragment, which replaces the contents of fragment_container_layout through the activity's
 * support fragment manager, tagged with its simple class name, with a fade and a back stack entry.
 * FavoritesFragment attaches this listener only for registered users.
 */
package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import app.model.SectionHymn;

import com.garrimex.innercity.R;

public class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    public final FavoritesFragment favoritesFragment;

    public FavoriteItemClickListener(FavoritesFragment favoritesFragment) {
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the list's adapter holding SectionHymn items, as the
        // SectionHymnAdapter set up by FavoritesFragment does.
        SectionHymn sectionHymn = (SectionHymn) parent.getItemAtPosition(position);
        HymnFragment hymnFragment = HymnFragment.newInstance(sectionHymn.hymnNumber, sectionHymn.hymnTitle, sectionHymn.hymnTune,
                sectionHymn.hymnLyrics, sectionHymn.hymnSource);
        FragmentTransaction transaction = favoritesFragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.fragment_container_layout, hymnFragment, hymnFragment.getClass().getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // fade transition
        // Back then pops this entry and shows the favorites list again.
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();
    }
}
