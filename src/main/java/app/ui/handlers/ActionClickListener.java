package app.ui.handlers;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import com.garrimex.innercity.InnerCityActivity;

public class ActionClickListener implements DialogInterface.OnClickListener {
    public final InnerCityActivity activity;

    public ActionClickListener(InnerCityActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the stored activity and the ones below it whichever button was pressed; the dialog
     * is left alone.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ActivityCompat.finishAffinity(activity);
    }
}
