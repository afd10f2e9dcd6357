/*
 * Adds the owning HymnFragment's current hymn to the playlist. Hymn numbers and appendix numbers
 * are kept in two separate lists. It then stores both lists through HymnLoader, switches the
 * playlist icon to its checked form and shows a toast.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import app.advert.HymnLoader;
import com.garrimex.innercity.R;

public class AddHymnClickListener implements View.OnClickListener {

    private final HymnFragment owner;

    public AddHymnClickListener(HymnFragment owner) { this.owner = owner; }

    @Override
        	public void onClick(View view) {
        		// Save
        		if (owner.getHymn().hymnSource.equals(HymnLoader.typeHymn)) {
        			// A source equal to the hymn type goes in the titles list, and any other
        			// source goes in the books list. A number already present is not added a
        			// second time and only a warning toast is shown, but the save, the icon change
        			// and the "Added" toast below still run.
        			if (!owner.getPlaylistTitles().contains(owner.getHymn().hymnNumber)) { owner.getPlaylistTitles().add(owner.getHymn().hymnNumber); }
        			else { Toast.makeText(owner.getContext(), "Hymn already added", Toast.LENGTH_SHORT).show(); }
        		}
        		else {
        			if (!owner.getPlaylistBooks().contains(owner.getHymn().hymnNumber)) { owner.getPlaylistBooks().add(owner.getHymn().hymnNumber); }
        			else { Toast.makeText(owner.getContext(), "Appendix already added", Toast.LENGTH_SHORT).show(); }
        		}
        		HymnLoader.saveSelected(owner.getContext(), owner.getPlaylistTitles(), owner.getPlaylistBooks());
        		owner.getPlaylistView().setImageResource(R.drawable.ic_playlist_add_check);
        
        		// Toast message
        		Toast.makeText(owner.getContext(), owner.getHymn().hymnSource + " " + owner.getHymn().hymnNumber + " Added", Toast.LENGTH_SHORT).show();
        	}

}
