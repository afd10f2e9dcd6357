package app.screens;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SectionHymnAdapter;
import app.advert.HymnLoader;
import app.model.SectionHymn;
import com.garrimex.innercity.R;

/**
 * Removes the pressed hymn from the shown list and from the stored selection. Returning true
 * consumes the long press, so the row's click listener does not also run.
 */
public class SelectedListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final SelectedFragment owner;

    public SelectedListItemLongClickListener(SelectedFragment owner) { this.owner = owner; }

    @Override
    	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

	    SectionHymn sectionHymnItem = (SectionHymn) adapterView.getItemAtPosition(i);
	    owner.getHymns().remove(i);
	    ((SectionHymnAdapter) adapterView.getAdapter()).notifyDataSetChanged();

	    // Store what is left, split by source as the selection is loaded.
	    List<String> primaryHymns = new ArrayList<String>();
	    List<String> secondaryHymns = new ArrayList<String>();
	    for (SectionHymn nextHymn : owner.getHymns()) {
	    	if (nextHymn.hymnSource.equals(HymnLoader.typeHymn)) { primaryHymns.add(nextHymn.hymnNumber); }
	    	if (nextHymn.hymnSource.equals(HymnLoader.typeAppendix)) { secondaryHymns.add(nextHymn.hymnNumber); }
	    }
	    HymnLoader.saveSelected(owner.getContext(), primaryHymns, secondaryHymns);
	    owner.setTitleFor((owner.getHymns().size() != 0)? owner.getContext().getString(R.string.selected_hymn) + " (" + owner.getHymns().size() + ")": owner.getContext().getString(R.string.selected_hymn));
        
    	return true;
    }
}
