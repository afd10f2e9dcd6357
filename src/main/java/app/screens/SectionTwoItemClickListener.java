/*
 * Opens the tapped section. Its title becomes the part name passed to a new
 * SectionSelectedFragment, which replaces the content of the shared fragment container with a
 * fade. The transaction goes on the back stack, so Back returns to the section list.
 */
package app.screens;

import android.view.View;
import android.widget.AdapterView;

import app.model.HymnSection;
import com.garrimex.innercity.R;

public class SectionTwoItemClickListener implements AdapterView.OnItemClickListener {

	private final SectionTwoFragment owner;

	public SectionTwoItemClickListener(SectionTwoFragment owner) { this.owner = owner; }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		HymnSection hymnSection = (HymnSection) adapterView.getItemAtPosition(i);
		// The section title is the only data passed. The new fragment both loads its hymns and
		// sets its title from it.
		SectionSelectedFragment sectionSelectedFragment = SectionSelectedFragment.newInstance(hymnSection.sectionTitle);
		android.support.v4.app.FragmentTransaction fragmentTransaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container_layout, sectionSelectedFragment, sectionSelectedFragment.getClass().getSimpleName());
		fragmentTransaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}


}
