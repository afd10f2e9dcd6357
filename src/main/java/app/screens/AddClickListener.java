/*
 * Forwards a click to the owning SelectedFragment, which opens the dialog explaining how to add
 * hymns.
 */
package app.screens;

import android.view.View;

public class AddClickListener implements View.OnClickListener {

    private final SelectedFragment owner;

    public AddClickListener(SelectedFragment owner) {

        this.owner = owner;
    }

    @Override
        	public void onClick(View view) { owner.showAddDialog(); }

}
