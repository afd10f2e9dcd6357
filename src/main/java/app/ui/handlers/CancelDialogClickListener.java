/*
 * Cancels the clicked dialog whichever button was pressed, so its cancel listener runs before it
 * closes. The activity argument is ignored.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.garrimex.innercity.InnerCityActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public CancelDialogClickListener(InnerCityActivity innerCityActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
