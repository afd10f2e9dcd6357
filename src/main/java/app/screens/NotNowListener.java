/*
 * Dialog button handler that dismisses the dialog. The SelectedFragment argument is not stored.
 */
package app.screens;

import android.content.DialogInterface;

public class NotNowListener implements DialogInterface.OnClickListener {

    public NotNowListener(SelectedFragment owner) { }

    @Override
        	public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }

}
