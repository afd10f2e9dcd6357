package app.ui.handlers;

import android.content.DialogInterface;

import com.garrimex.innercity.InnerCityActivity;

public class StaticActionClickListener implements DialogInterface.OnClickListener {
    public final InnerCityActivity activity;

    public StaticActionClickListener(InnerCityActivity activity) {
        this.activity = activity;
    }

    /**
     * The "disable silent mode?" Yes answer: InnerCityActivity.unlockPhone restores the sound for
     * the stored activity; the button index i is ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        InnerCityActivity.unlockPhone(activity);
    }
}
