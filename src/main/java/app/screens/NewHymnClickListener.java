package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garrimex.innercity.R;

/**
 * Opens an empty SelectedFragment, with no arguments, over the home screen.
 */
public class NewHymnClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public NewHymnClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // A new instance is made on every tap, so no state carries over.
        SelectedFragment generatedHymn = new SelectedFragment();
        FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.fragment_container_layout, generatedHymn, SelectedFragment.class.getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // fade transition
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();
    }
}
