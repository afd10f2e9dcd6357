/*
 * Forwards a click on its view to the owning HymnFragment, which shares the current hymn.
 */
package app.screens;

import android.view.View;

public class HymnDetailClickListener implements View.OnClickListener {

    private final HymnFragment owner;

    public HymnDetailClickListener(HymnFragment owner) { this.owner = owner; }

    @Override
        	public void onClick(View view) { owner.shareHymn(); }

}
