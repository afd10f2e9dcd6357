/*
 * Starts RegisterActivity from the stored activity when a dialog button is clicked. The dialog and
 * button index are ignored, so every button opens registration and the dialog itself is not closed
 * here.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.garrimex.imba.RegisterActivity;
import com.garrimex.innercity.InnerCityActivity;

public class RegisterClickListener implements DialogInterface.OnClickListener {
    public final InnerCityActivity activity;

    public RegisterClickListener(InnerCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
