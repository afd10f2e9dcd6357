/*
 * Opens the hymn behind a tapped search result. It builds a HymnFragment from the item's number,
 * title, tune, lyrics and source, then swaps it into the activity's fragment container with a fade
 * and a back stack entry.
 */
package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.garrimex.innercity.R;

import app.model.SectionHymn;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {

    public final SearchResultsFragment fragment;

    public SearchResultClickListener(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the list's adapter holding SectionHymn items.
        SectionHymn hymnSelected = (SectionHymn)parent.getItemAtPosition(position);
        //add chosen song to fragment
        HymnFragment hymnFrag = HymnFragment.newInstance(hymnSelected.hymnNumber, hymnSelected.hymnTitle, hymnSelected.hymnTune, hymnSelected.hymnLyrics, hymnSelected.hymnSource);

        FragmentTransaction hymnTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        hymnTransaction.replace(R.id.fragment_container_layout, hymnFrag,hymnFrag.getClass().getSimpleName());
        hymnTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The back stack entry lets Back return to the search results.
        hymnTransaction.addToBackStack(null);
        hymnTransaction.commit();

    }
}
