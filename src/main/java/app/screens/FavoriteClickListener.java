/*
 * Toggles the favorite flag of the owning HymnFragment's hymn and adds it to, or removes it from,
 * the saved-hymn cache. It also updates the icon and shows a toast. Afterwards the saved titles
 * and books lists are rebuilt from the whole cache and stored through HymnLoader.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import app.advert.HymnLoader;
import app.model.SectionHymn;
import com.garrimex.innercity.R;

public class FavoriteClickListener implements View.OnClickListener {

    private final HymnFragment owner;

    public FavoriteClickListener(HymnFragment owner) { this.owner = owner; }

    @Override
        	public void onClick(View view) {

        		// Toggle State
        		String text = "";
        		if (owner.getHymn().favorite) {
        			owner.getHymn().favorite = false;
		
        			// Matches on both source and number, so a hymn and an appendix with the same
        			// number are told apart. Only the first match is removed, because the loop
        			// breaks right after removing it.
        			for (int i = 0; i < owner.getSavedHymns().size(); i++) {
        				if (owner.getHymn().hymnSource.equals(owner.getSavedHymns().get(i).hymnSource)) {
        					if (owner.getHymn().hymnNumber.equals(owner.getSavedHymns().get(i).hymnNumber)) {
        						owner.getSavedHymns().remove(i);
        						break;
        					}
        				}
        			}
		
        			// Change icon
        			owner.getFavoriteView().setImageResource(R.drawable.ic_favorite_border);
        			text = "Favorite Removed";
        		}
        		else {
        			owner.getHymn().favorite = true;
		
        			// Add to our cache
        			owner.getSavedHymns().add(owner.getHymn());
		
        			// Change icon
        			owner.getFavoriteView().setImageResource(R.drawable.ic_favorite);
        			text = "Favorite Added";
        		}
		
        		// Display
        		Toast.makeText(owner.getContext(), text, Toast.LENGTH_SHORT).show();
		
        		// Sum Totals
        		owner.getSavedTitles().clear();
        		// Both lists are cleared and refilled from the cache on every click, so they
        		// mirror it. An entry whose source is neither the hymn type nor the appendix type
        		// lands in neither list.
        		owner.getSavedBooks().clear();
		
        		// Collect the favorite hymn and appendix numbers
        		if (owner.getSavedHymns() != null) {
        			for(SectionHymn i:owner.getSavedHymns()) {
        				if (i.hymnSource.equals(HymnLoader.typeHymn)) { owner.getSavedTitles().add(i.hymnNumber); }
        				if (i.hymnSource.equals(HymnLoader.typeAppendix)) { owner.getSavedBooks().add(i.hymnNumber); }
        			}
        		}
        		HymnLoader.saveFavorites(owner.getContext(), owner.getSavedTitles(), owner.getSavedBooks());
        	}

}
