package app.ui.handlers;

import android.content.DialogInterface;

import a.b.g.a.a_2;

import com.garrimex.innercity.InnerCityActivity;

public class ActionClickListener implements DialogInterface.OnClickListener {
    public final InnerCityActivity activity;

    public ActionClickListener(InnerCityActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the stored activity to a_2.a whichever button was pressed; the dialog is left alone.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        a_2.a(activity);
    }
}
