/*
 * On a long press, appends the pressed hymn's number to the owning fragment's hymn list, or to its
 * appendix list for any other source. It then stores both lists and shows a toast.
 */
package app.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.advert.HymnLoader;
import app.model.SectionHymn;

public class SectionSelectedLongClickListener implements AdapterView.OnItemLongClickListener {

	private final SectionSelectedFragment owner;

	public SectionSelectedLongClickListener(SectionSelectedFragment owner) { this.owner = owner; }

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

		SectionHymn sectionHymnItem = (SectionHymn) adapterView.getItemAtPosition(i);

		if (sectionHymnItem.hymnSource.equals(HymnLoader.typeHymn)) { owner.getPrimaryHymns().add(sectionHymnItem.hymnNumber); }
		else { owner.getSecondaryHymns().add(sectionHymnItem.hymnNumber); }
		HymnLoader.saveSelected(owner.getContext(), owner.getPrimaryHymns(), owner.getSecondaryHymns());

		Toast.makeText(owner.getContext(), "Hymn " + sectionHymnItem.hymnNumber + " Added", Toast.LENGTH_SHORT).show();

		// Returning true consumes the long press, so the row's tap listener does not also open the
		// hymn.
		return true;
	}
}
