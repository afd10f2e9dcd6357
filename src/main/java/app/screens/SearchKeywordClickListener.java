package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garrimex.innercity.R;

/**
 * Opens SectionSelectedFragment for the text in the home screen's third action field, stacked over
 * the home screen.
 */
public class SearchKeywordClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public SearchKeywordClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // The text is passed untrimmed; an empty field still opens the screen.
        SectionSelectedFragment generatedHymn = SectionSelectedFragment.newInstance(HomeFragment.getAction3Text(homeFragment).getText().toString());
        FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.fragment_container_layout, generatedHymn, SectionSelectedFragment.class.getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // fade transition
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();
    }
}
