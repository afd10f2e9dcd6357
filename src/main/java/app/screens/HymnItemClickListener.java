/*
 * Opens a hymn tapped in a home screen list. The tapped SectionHymn becomes a new HymnFragment
 * that replaces the contents of fragment_container_layout, tagged with its simple class name, with
 * a fade. The change is added to the back stack, so Back returns to the list.
 */
package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import app.model.SectionHymn;

import com.garrimex.innercity.R;

public class HymnItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment homeFragment;

    public HymnItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter holding SectionHymn items; any other item type fails here
        // with ClassCastException.
        SectionHymn sectionHymn = (SectionHymn) parent.getItemAtPosition(position);
        HymnFragment hymnFragment = HymnFragment.newInstance(sectionHymn.hymnNumber, sectionHymn.hymnTitle, sectionHymn.hymnTune,
                sectionHymn.hymnLyrics, sectionHymn.hymnSource);
        FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.fragment_container_layout, hymnFragment, hymnFragment.getClass().getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // fade transition
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();
    }
}
