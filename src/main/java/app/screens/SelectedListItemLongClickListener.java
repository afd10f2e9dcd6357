package app.screens;

import android.view.View;
import android.widget.AdapterView;

import app.model.SectionHymn;

/**
 * Returning true consumes the long press, so the row's click listener does not also run.
 */
public class SelectedListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public SelectedListItemLongClickListener(SelectedFragment owner) { }

    @Override
    	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

	    SectionHymn sectionHymnItem = (SectionHymn) adapterView.getItemAtPosition(i);
        
    	return true;
    }
}
