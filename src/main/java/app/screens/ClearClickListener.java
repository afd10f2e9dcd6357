/*
 * Forwards a click to the owning SelectedFragment, which asks for confirmation before clearing all
 * selected hymns.
 */
package app.screens;

import android.view.View;

public class ClearClickListener implements View.OnClickListener {

    private final SelectedFragment owner;

    public ClearClickListener(SelectedFragment owner) {

        this.owner = owner;
    }

    @Override
        	public void onClick(View view) { owner.showClearDialog(); }
}
