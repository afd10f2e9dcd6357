package app.screens;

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
        SectionHymn hymnSelected = (SectionHymn)parent.getItemAtPosition(position);
        //add chosen song to fragment
        HymnFragment hymnFrag = HymnFragment.newInstance(hymnSelected.hymnNumber, hymnSelected.hymnTitle, hymnSelected.hymnTune, hymnSelected.hymnLyrics, hymnSelected.hymnSource);

        a.b.g.a.A hymnTransaction = fragment.e().e().a();
        hymnTransaction.a(R.id.fragment_container_layout, hymnFrag,hymnFrag.getClass().getSimpleName());
        ((a.b.g.a.b_2) hymnTransaction).g = 4099;
        hymnTransaction.a(null);
        hymnTransaction.a();

    }
}
