/*
 * Opens a tapped selected hymn. The row's SectionHymn fields are passed to a new HymnFragment,
 * which replaces the shared fragment container's content with a fade. Because the transaction is
 * added to the back stack, Back returns to the selected list. The owning fragment attaches this
 * listener only for registered users.
 */
package app.screens;

import android.view.View;
import android.widget.AdapterView;

import app.model.SectionHymn;
import com.garrimex.innercity.R;

public class SelectedListItemClickListener implements AdapterView.OnItemClickListener {

    private final SelectedFragment owner;

    public SelectedListItemClickListener(SelectedFragment owner) { this.owner = owner; }

    @Override
            	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	    	// The position indexes the adapter, whose data is the owning fragment's selected list.
	    	SectionHymn sectionHymn = (SectionHymn) adapterView.getItemAtPosition(i);
	    	HymnFragment hymnFragment = HymnFragment.newInstance(sectionHymn.hymnNumber, sectionHymn.hymnTitle, sectionHymn.hymnTune, sectionHymn.hymnLyrics, sectionHymn.hymnSource);
	    	android.support.v4.app.FragmentTransaction fragmentTransaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
	    	fragmentTransaction.replace(R.id.fragment_container_layout, hymnFragment, hymnFragment.getClass().getSimpleName());
	    	fragmentTransaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    	fragmentTransaction.addToBackStack(null);
	    	fragmentTransaction.commit();
            	}
}
