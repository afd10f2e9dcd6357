/*
 * Opens the hymn of the day. On click it builds a HymnFragment from the five fields returned by
 * HomeFragment.getHymnOfTheDay, puts it into fragment_container_layout in place of whatever is
 * shown there, tags it with its simple class name and commits the change with a fade.
 */
package app.screens;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garrimex.innercity.R;

public class CurrentHymnClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public CurrentHymnClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        HymnFragment hymnFragment = HymnFragment.newInstance(HomeFragment.getHymnOfTheDay(homeFragment).hymnNumber, HomeFragment.getHymnOfTheDay(homeFragment).hymnTitle, HomeFragment.getHymnOfTheDay(homeFragment).hymnTune,
                HomeFragment.getHymnOfTheDay(homeFragment).hymnLyrics, HomeFragment.getHymnOfTheDay(homeFragment).hymnSource);
        FragmentTransaction transaction = homeFragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.fragment_container_layout, hymnFragment, hymnFragment.getClass().getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // fade transition
        // Because the replace is on the back stack, Back undoes it and brings back the fragment
        // that was replaced; null leaves the entry unnamed.
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();
    }
}
