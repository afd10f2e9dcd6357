package app.screens;

import android.view.View;

import a.b.g.a.A;
import a.b.g.a.b_2;

import com.garrimex.innercity.R;

/**
 * Opens an empty SelectedFragment, with no arguments, over the home screen.
 */
public class NewHymnClickListener implements View.OnClickListener {
    public final HomeFragment searchFragment;

    public NewHymnClickListener(HomeFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        // A new instance is made on every tap, so no state carries over.
        SelectedFragment generatedHymn = new SelectedFragment();
        A transaction = searchFragment.e().e().a();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.a(R.id.fragment_container_layout, generatedHymn, SelectedFragment.class.getSimpleName());
        ((b_2) transaction).g = 4099; // fade transition
        transaction.a((String) null);
        // Commit the transaction
        transaction.a();
    }
}
