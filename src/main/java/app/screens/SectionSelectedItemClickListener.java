/*
 * Opens the tapped hymn. The row's SectionHymn is copied field by field into a new HymnFragment,
 * which replaces the content of the shared fragment container with a fade. The transaction goes on
 * the back stack, so Back returns to the part list instead of leaving the screen.
 */
package app.screens;

import android.view.View;
import android.widget.AdapterView;

import app.model.SectionHymn;
import com.garrimex.innercity.R;

public class SectionSelectedItemClickListener implements AdapterView.OnItemClickListener {

	private final SectionSelectedFragment owner;

	public SectionSelectedItemClickListener(SectionSelectedFragment owner) { this.owner = owner; }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// The position indexes the adapter's data, which is the part's hymn list.
		SectionHymn sectionHymn = (SectionHymn) adapterView.getItemAtPosition(i);
		HymnFragment hymn = HymnFragment.newInstance(sectionHymn.hymnNumber, sectionHymn.hymnTitle, sectionHymn.hymnTune, sectionHymn.hymnLyrics, sectionHymn.hymnSource);
		android.support.v4.app.FragmentTransaction fragmentTransaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container_layout, hymn, hymn.getClass().getSimpleName());
		fragmentTransaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}
}
