package app.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import a.b.g.a.h;
import app.model.Announcement;
import com.garrimex.innercity.R;

public class AnnouncementClickListener implements AdapterView.OnItemClickListener {
    public final AnnouncementListFragment.AnnouncementLoadTask owner;

    public AnnouncementClickListener(AnnouncementListFragment.AnnouncementLoadTask task) {
        owner = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Relies on the adapter returning Announcement items.
        Announcement selectedAnnouncement = (Announcement) adapterView.getItemAtPosition(pos);

        int selectedAnnouncementId = selectedAnnouncement.announcementId;

        h fragment = new AnnouncementFragment();

        Bundle arguments = new Bundle();

        // Only the id is passed. AnnouncementFragment reads it with getInt("id") and reloads the
        // row itself, so both keys must stay in step.
        arguments.putInt("id", selectedAnnouncementId);

        fragment.e(arguments);

        // Reached through the load task's fragment field.
        a.b.g.a.A ft = owner.fragment.e().e().a();

        ft.a(R.id.fragment_container_layout, fragment, AnnouncementFragment.class.getSimpleName());

        // fade transition
        ((a.b.g.a.b_2) ft).g = 4099;

        ft.a(null);

        ft.a();
    }
}
