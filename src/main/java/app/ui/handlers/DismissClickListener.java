/*
 * Dismisses the clicked dialog for any button without running its cancel listener. The activity
 * passed in is not stored.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.garrimex.innercity.InnerCityActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(InnerCityActivity innerCityActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
