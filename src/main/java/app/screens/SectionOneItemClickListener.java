package app.screens;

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
        a.b.g.a.A sectionHymnTransaction = fragment.e().e().a();
        sectionHymnTransaction.a(R.id.fragment_container_layout, hymnSectionFrag,hymnSectionFrag.getClass().getSimpleName());
        ((a.b.g.a.b_2) sectionHymnTransaction).g = 4099;
        sectionHymnTransaction.a(null);
        sectionHymnTransaction.a();
    }
}
