package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garrimex.innercity.R;

/**
 * Opens SectionSelectedFragment for the text in the home screen's second action field, stacked
 * over the home screen.
 */
public class SearchTitleClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public SearchTitleClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // The field text goes through as typed; an empty field still opens the screen.
        SectionSelectedFragment generatedHymn = SectionSelectedFragment.newInstance(HomeFragment.getAction2Text(homeFragment).getText().toString());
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
