/*
 * Dialog button listener that ignores which button was pressed and the dialog itself: it builds an
 * intent for RegisterActivity from the favorites fragment's host activity and starts it through
 * that fragment.
 */
package app.screens;

import android.content.DialogInterface;
import android.content.Intent;

import com.garrimex.imba.RegisterActivity;

/**
 * Backs the register prompt's "Register" button and opens RegisterActivity from the favorites
 * screen.
 */
public class FavoritesRegisterClickListener implements DialogInterface.OnClickListener {
    public final FavoritesFragment favoritesFragment;

    public FavoritesRegisterClickListener(FavoritesFragment favoritesFragment) {
        this.favoritesFragment = favoritesFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(favoritesFragment.getActivity(), RegisterActivity.class);
        favoritesFragment.startActivity(intent);
    }
}
