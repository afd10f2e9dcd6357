package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garrimex.innercity.R;

/**
 * Opens the hymn of the day in a HymnFragment over the home screen.
 */
public class CurrentHymnClickListener implements View.OnClickListener {
    public final HomeFragment searchFragment;

    public CurrentHymnClickListener(HomeFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        // getHymnOfTheDay is read five times, so it must return the same non-null hymn each time
        // or the fields would mix hymns.
        HymnFragment hymnryfragment = HymnFragment.newInstance(HomeFragment.getHymnOfTheDay(searchFragment).hymnNumber, HomeFragment.getHymnOfTheDay(searchFragment).hymnTitle, HomeFragment.getHymnOfTheDay(searchFragment).hymnTune,
                HomeFragment.getHymnOfTheDay(searchFragment).hymnLyrics, HomeFragment.getHymnOfTheDay(searchFragment).hymnSource);
        FragmentTransaction transaction = searchFragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.fragment_container_layout, hymnryfragment, hymnryfragment.getClass().getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // fade transition
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();
    }
}
