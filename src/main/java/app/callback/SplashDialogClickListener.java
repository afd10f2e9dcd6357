package app.callback;

import android.content.DialogInterface;
import android.view.View;

import com.garrimex.imba.SplashScreenActivity;

/**
 * Button handler for a splash screen dialog. It sets the status text and the retry button to GONE,
 * which also frees their layout space, and then dismisses the dialog that was clicked. The button
 * index is ignored, so every button the handler is attached to behaves the same.
 */
public class SplashDialogClickListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    public SplashDialogClickListener(SplashScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // hide the status text and the retry button
        SplashScreenActivity.getStatusText(activity).setVisibility(View.GONE);
        SplashScreenActivity.getRetryButton(activity).setVisibility(View.GONE);
        // dismiss the dialog
        dialogInterface.dismiss();
    }
}
