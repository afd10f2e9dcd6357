/*
 * Dismisses the dialog when its button is pressed; the HymnFragment passed to the constructor is
 * not kept.
 */
package app.screens;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(HymnFragment hymnFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
