/*
 * Runs when the clear dialog is confirmed. It empties the owning SelectedFragment's list view and
 * hymn list and deletes the stored selection through HymnLoader. It then resets the title without
 * a count and disables the clear button.
 */
package app.screens;

import android.content.DialogInterface;

import app.advert.HymnLoader;
import com.garrimex.innercity.R;

public class ConfirmClearListener implements DialogInterface.OnClickListener {

    private final SelectedFragment owner;

    public ConfirmClearListener(SelectedFragment owner) { this.owner = owner; }

    @Override
            	public void onClick(DialogInterface dialog, int which) {

    		// Clear Contained Hymns
    		owner.getHymnList().setAdapter(null);
    		owner.getHymns().clear();
	
    		// Clear Selected
    		HymnLoader.clearSelected(owner.getContext());
	
    		// Reset
    		owner.setTitleFor(owner.getContext().getString(R.string.selected_hymn));
    		owner.getClearButton().setEnabled(false);
    	}

}
