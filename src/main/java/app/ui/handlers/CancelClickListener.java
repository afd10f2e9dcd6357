/*
 * Cancels the clicked dialog for any button, which runs its cancel listener before dismissing it.
 * The activity argument is not kept.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.garrimex.innercity.InnerCityActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(InnerCityActivity innerCityActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
