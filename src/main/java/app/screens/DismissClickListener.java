/*
 * Closes the dialog whose button was pressed; the constructor ignores the fragment passed in.
 */
package app.screens;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(FavoritesFragment favoritesFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
