/*
 * Handles the register button of the registration dialog. It launches RegisterActivity through the
 * owning SelectedFragment, using an intent built from the fragment's host activity.
 */
package app.screens;

import android.content.DialogInterface;
import android.content.Intent;

import com.garrimex.imba.RegisterActivity;

public class RegisterClickListener implements DialogInterface.OnClickListener {

    private final SelectedFragment owner;

    public RegisterClickListener(SelectedFragment owner) { this.owner = owner; }

    @Override
        	public void onClick(DialogInterface dialog, int which) {
        		Intent i = new Intent(owner.getActivity(), RegisterActivity.class);
        		owner.startActivity(i);
        	}

}
