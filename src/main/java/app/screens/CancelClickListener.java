/*
 * Dialog button handler that cancels the dialog. The SelectedFragment argument is not kept.
 */
package app.screens;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(SelectedFragment owner) { }

    @Override
            	public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
