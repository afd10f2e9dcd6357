/*
 * Long-pressing a search result adds its hymn number to the owning fragment's favorites when its
 * source is typeHymn, and to its bookmarks for any other source. It then saves both lists at once
 * and shows a toast.
 */
package app.screens;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.advert.HymnLoader;
import app.model.SectionHymn;

public class SearchResultLongClickListener implements AdapterView.OnItemLongClickListener {

    public final SearchResultsFragment fragment;

    public SearchResultLongClickListener(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        //get the chosen hymn
        SectionHymn hymnSelected = (SectionHymn) parent.getItemAtPosition(position);
        if (hymnSelected.hymnSource.equals(HymnLoader.typeHymn)) {
            SearchResultsFragment.getFavoriteHymns(fragment).add(hymnSelected.hymnNumber);
        } else {
            //Appendices
            SearchResultsFragment.getBookmarkedHymns(fragment).add(hymnSelected.hymnNumber);
        }
        // The save happens right away, before the fragment's own onPause save. A number that is
        // already in the list is appended again.
        HymnLoader.saveSelected(fragment.getContext(), SearchResultsFragment.getFavoriteHymns(fragment), SearchResultsFragment.getBookmarkedHymns(fragment));

        //show a toast
        Toast.makeText(fragment.getContext(), "Hymn "+hymnSelected.hymnNumber+" Added", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no regular item click follows.
        return true;
    }
}
