/*
 * Opens the tapped announcement in full. It reads the Announcement at the tapped position and
 * passes its id as the only argument. It then swaps AnnouncementFragment into the shared fragment
 * container with a fade, reaching the activity through the load task that created this listener.
 */
package app.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import app.model.Announcement;
import com.garrimex.innercity.R;

public class AnnouncementClickListener implements AdapterView.OnItemClickListener {
    public final AnnouncementListFragment.AnnouncementLoadTask owner;

    public AnnouncementClickListener(AnnouncementListFragment.AnnouncementLoadTask task) {
        owner = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        Announcement selectedAnnouncement = (Announcement) adapterView.getItemAtPosition(pos);

        int selectedAnnouncementId = selectedAnnouncement.announcementId;

        Fragment fragment = new AnnouncementFragment();

        Bundle arguments = new Bundle();

        // The "id" key must match the key that AnnouncementFragment.onCreate reads with
        // getInt("id").
        arguments.putInt("id", selectedAnnouncementId);

        fragment.setArguments(arguments);

        FragmentTransaction ft = owner.fragment.getActivity().getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.fragment_container_layout, fragment, AnnouncementFragment.class.getSimpleName());

        // fade transition
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // Adding the swap to the back stack lets Back return to the list.
        ft.addToBackStack(null);

        ft.commit();
    }
}
