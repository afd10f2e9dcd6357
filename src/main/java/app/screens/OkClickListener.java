/*
 * Dismisses the dialog when its button is pressed. The SelectedFragment argument is not stored.
 */
package app.screens;

import android.content.DialogInterface;

public class OkClickListener implements DialogInterface.OnClickListener {

    public OkClickListener(SelectedFragment owner) { }

    @Override
        	public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }

}
