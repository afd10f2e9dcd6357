/*
 * First screen: it counts app launches in a preference and either opens InnerCityActivity or, once
 * the count passes maxUses, shows a status text and retry button instead. When E.b returns true
 * for the application context, the counter is reset to "0"; otherwise a stored count is checked
 * and incremented. openMainScreen reads the registered flag from the register preferences and asks
 * the main screen to register the user when the flag is missing. showNoInternetDialogFor and the
 * static accessors let other classes show the dialog and reach the status text and retry button.
 */
package com.garrimex.imba;

import a.b.h.a.E;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback.SplashDialogClickListener;
import app.callback.SplashRetryClickListener;

import com.garrimex.innercity.InnerCityActivity;
import com.garrimex.innercity.R;

//Initial screen, launches the main screen
public class SplashScreenActivity extends AppCompatActivity {
    public TextView statusText;
    public Button retryButton;
    public ProgressBar progressBar;
    public AlertDialog.Builder dialogBuilder;

    /**
     * Highest stored count that still opens the main screen; any launch that reads 11 or more is
     * stopped.
     */
    public int maxUses = 10;

    //gives you an option to fix your internet connection and restart the app to continue
    public final void showNoInternetDialog() {
        // A new builder is made on each call and kept in dialogBuilder until onDestroy clears it.
        // The OK button is handled by SplashDialogClickListener.
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Internet Connection Required!");
        dialogBuilder.setMessage("Imba hasn't connected to the internet in a long time.\n" +
                "Please enable internet connection and restart the app.\n\nThank you for using Imba.");
        dialogBuilder.setIcon(R.drawable.ic_network_check);
        dialogBuilder.setCancelable(true);

        dialogBuilder.setPositiveButton("OK", new SplashDialogClickListener(this));

        dialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        getApplicationContext();

        // NOSENSOR makes this screen ignore the physical orientation sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        progressBar = (ProgressBar) findViewById(R.id.progressBarSplashScreen);
        statusText = (TextView) findViewById(R.id.textViewConnectInternet);
        retryButton = (Button) findViewById(R.id.buttonConnectInternet);

        //free app use counter
        if (E.b(getApplicationContext())) {
            String preference = getString(R.string.free_use_counter_pref);
            SharedPreferences instanceIdPreferences = getApplicationContext()
                    .getSharedPreferences(
                            preference,
                            MODE_PRIVATE
                    );
            SharedPreferences.Editor editor = instanceIdPreferences.edit();
            editor.putString(this.getString(R.string.free_use_counter_key), "0");
            editor.apply();
        } else {
            String preference = getString(R.string.free_use_counter_pref);
            SharedPreferences instanceIdPreferences = getApplicationContext()
                    .getSharedPreferences(
                            preference,
                            MODE_PRIVATE
                    );
            String counterValue = instanceIdPreferences.getString(
                    getString(R.string.free_use_counter_key), ""
            );

            // When no counter has been stored, the check is skipped and the main screen opens. A
            // stored value must be a decimal integer, since parseInt throws otherwise.
            if (!counterValue.equals("") || !counterValue.isEmpty()) {
                int counter = Integer.parseInt(counterValue);

                // Example: a stored "10" is not above 10, so "11" is written and the app
                // continues. The next launch reads "11", shows the retry views and returns before
                // openMainScreen.
                if(counter > maxUses) {
                    statusText.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);

                    retryButton.setOnClickListener(new SplashRetryClickListener(this));
                    return;
                }
                else {

                    preference = getString(R.string.free_use_counter_pref);
                    instanceIdPreferences = getApplicationContext()
                            .getSharedPreferences(
                                    preference,
                                    MODE_PRIVATE
                            );
                    SharedPreferences.Editor editor = instanceIdPreferences.edit();
                    editor.putString(this.getString(R.string.free_use_counter_key), String.valueOf(counter+1));
                    editor.apply();
                }
            }
        }

        openMainScreen();
    }

    //starts the main activity, asking it to register the user if not registered yet
    public final void openMainScreen() {

        String preference = getString(R.string.register_pref);

        SharedPreferences instanceIdPreferences = getApplicationContext().getSharedPreferences(
                preference, MODE_PRIVATE
        );

        String registered = instanceIdPreferences.getString(
                getString(R.string.register_pref_registered), ""
        );

        Intent intent = new Intent(this, InnerCityActivity.class);

        // Both tests are true only when the flag is missing. In that case the extra
        // UserExtraRegister=register tells the main screen to start registration. Any stored
        // value, such as "true" from savePreferences, opens the main screen normally.
        if (registered.equals("") && registered.isEmpty()) {
            intent.putExtra("UserExtraRegister", "register");
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the builder reference when the activity is destroyed.
        if(dialogBuilder != null) {
            dialogBuilder = null;
        }
    }

    public static void showNoInternetDialogFor(SplashScreenActivity splashScreenActivity) {
        splashScreenActivity.showNoInternetDialog();
    }

    public static TextView getStatusText(SplashScreenActivity splashScreenActivity) {
        return splashScreenActivity.statusText;
    }

    public static Button getRetryButton(SplashScreenActivity splashScreenActivity) {
        return splashScreenActivity.retryButton;
    }
}
