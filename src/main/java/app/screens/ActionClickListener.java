/*
 * Forwards a click on its view to the owning HymnFragment, which shows the credits.
 */
package app.screens;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    private final HymnFragment owner;

    public ActionClickListener(HymnFragment owner) { this.owner = owner; }

    @Override
        	public void onClick(View view) { owner.showCredits(); }

}
