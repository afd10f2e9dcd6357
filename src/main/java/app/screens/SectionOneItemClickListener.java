/*
 * Handles a tap on a row of the first section list by reading the tapped HymnSection from the
 * adapter and building a SectionSelectedFragment for its title. It then swaps that fragment into
 * the main fragment container with a fade.
 */
package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.garrimex.innercity.R;

import app.model.HymnSection;

public class SectionOneItemClickListener implements AdapterView.OnItemClickListener {

    public final SectionOneFragment fragment;

    public SectionOneItemClickListener(SectionOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //get the chosen section
        HymnSection sectionSelected = (HymnSection) parent.getItemAtPosition(position);

        //show the selected section's hymns
        SectionSelectedFragment hymnSectionFrag = SectionSelectedFragment.newInstance(sectionSelected.sectionTitle);

        //swap fragment
        FragmentTransaction sectionHymnTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replace removes whatever fragment held the container, and the simple class name is the
        // tag by which the new screen can be found.
        sectionHymnTransaction.replace(R.id.fragment_container_layout, hymnSectionFrag,hymnSectionFrag.getClass().getSimpleName());
        sectionHymnTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Kept on the back stack so Back returns to the section list instead of leaving the
        // activity.
        sectionHymnTransaction.addToBackStack(null);
        sectionHymnTransaction.commit();
    }
}
