package app.screens;

import android.view.View;

import a.b.g.a.A;
import a.b.g.a.b_2;

import com.garrimex.innercity.R;

/**
 * Opens SectionSelectedFragment for the text in the home screen's third action field, stacked over
 * the home screen.
 */
public class SearchKeywordClickListener implements View.OnClickListener {
    public final HomeFragment searchFragment;

    public SearchKeywordClickListener(HomeFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        // The text is passed untrimmed; an empty field still opens the screen.
        SectionSelectedFragment generatedHymn = SectionSelectedFragment.newInstance(HomeFragment.getAction3Text(searchFragment).getText().toString());
        A transaction = searchFragment.e().e().a();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.a(R.id.fragment_container_layout, generatedHymn, SectionSelectedFragment.class.getSimpleName());
        ((b_2) transaction).g = 4099; // fade transition
        transaction.a((String) null);
        // Commit the transaction
        transaction.a();
    }
}
