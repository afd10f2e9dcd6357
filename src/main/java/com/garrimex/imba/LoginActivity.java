/*
 * Login screen that checks a username plus a phone number or email, then POSTs them through the
 * shared Volley queue. onClick validates the fields and sends a LoginRequest whose listeners
 * report to a LoginResponseHandler built on this activity. When validation fails it hides the
 * progress indicator again. savePreferences writes user details into the register preferences
 * file, the same file and keys that RegisterActivity writes and SplashScreenActivity reads. The
 * static helpers expose the progress bar and dialog to other classes.
 */
package com.garrimex.imba;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.callback.LoginHideProgressRunnable;
import app.callback.LoginResponseHandler;
import app.callback.LoginShowProgressRunnable;

import util.StringUtils;

import com.android.volley.Request;
import com.garrimex.innercity.R;

import net.LoginData;
import net.LoginErrorListener;
import net.LoginRequest;
import net.LoginResponseListener;
import net.VolleyManager;

//Used by a user who has previously registered on the app
public class LoginActivity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * Holds the email as last validated. This can be the placeholder "none" when only a phone was
	 * given.
	 */
	public String email = "";
	public EditText usernameField, phoneField, emailField;
	public Button registerButton, loginButton, forgotButton;
	public String username, phone;
	public ProgressBar progressBar;

	public ProgressDialog progressDialog;

	//saves the logged in user's details to local storage
	public static boolean savePreferences(final LoginActivity loginActivity, final String userId,
											 final String name, final String phoneNumber, final String email){
		String preference = loginActivity.getString(R.string.register_pref);
		SharedPreferences sPrefs = loginActivity.getApplicationContext().getSharedPreferences(
				preference, MODE_PRIVATE
		);
		SharedPreferences.Editor ed = sPrefs.edit();

		ed.putString(loginActivity.getString(R.string.register_pref_registered), "true");
		ed.putString(loginActivity.getString(R.string.register_pref_user_id), userId);
		ed.putString(loginActivity.getString(R.string.register_pref_name), name);
		ed.putString(loginActivity.getString(R.string.register_pref_email), email);
		ed.putString(loginActivity.getString(R.string.register_pref_phone_number), phoneNumber);

		ed.apply();

		return true;
	}

	public final void hideProgress() {

		runOnUiThread(new LoginHideProgressRunnable(this));

	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

        Toolbar customToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(customToolbar);

		usernameField = (EditText)findViewById(R.id.editTextLoginUsername);
		phoneField = (EditText)findViewById(R.id.editTextLoginPhone);
		emailField = (EditText)findViewById(R.id.editTextLoginEmail);
		registerButton = (Button)findViewById(R.id.buttonLoginRegisterButton);
		loginButton = (Button)findViewById(R.id.buttonLoginSubmitButton);
		forgotButton = (Button)findViewById(R.id.buttonLoginForgotButton);
		progressBar = (ProgressBar)findViewById(R.id.progressBarLogin);

		// The screen starts with the progress indicator hidden; it is shown only while a submit is
		// being handled.
		hideProgress();

		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgotButton.setOnClickListener(this);

		// Locks this screen to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	//Handles the login screen's buttons
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.buttonLoginForgotButton:
			startActivity(new Intent(this, ForgotActivity.class));
		break;
		case R.id.buttonLoginRegisterButton:
			startActivity(new Intent(this, RegisterActivity.class));
		break;
		case R.id.buttonLoginSubmitButton:

			runOnUiThread(new LoginShowProgressRunnable(this));

			username = (StringUtils.getText(usernameField));
			phone = (StringUtils.getText(phoneField));
			email = (StringUtils.getText(emailField));

			boolean goodToGo = true;//check form to make sure its valid before sending request
			// Every check runs, so all failing fields get their error at once instead of stopping
			// at the first.
			if(username.isEmpty()){
				usernameField.setError("username is required");
				goodToGo = false;
			}
			// At least one of phone or email is needed. A missing one is sent as "none"; with both
			// empty, both fields get errors and a toast asks for either.
			if(phone.isEmpty()){
				if(!email.isEmpty()) {
					phone = "none";
				}
				else{
					phoneField.setError("Enter a phone number");
					emailField.setError("Enter an email");
					goodToGo = false;
					Toast.makeText(getApplicationContext(), "Enter a Phone or Email", Toast.LENGTH_LONG).show();
				}
			}
			else {
				if(email.isEmpty()){
					email = "none";
				}
				// A given phone must start with "+" and be at least 7 characters. "0811234567"
				// fails the prefix check, "+26481" (6 characters) fails the length check, and
				// "+264811234567" passes both. substring(0, 1) cannot fail here because this
				// branch only runs for a non-empty phone.
				if(!(phone.substring(0, 1).equals("+"))) { //not a + code phone no.
					phoneField.setError("accepted format: '+264 81 000 0000'");
					goodToGo = false;
				}
				if(phone.length() < 7) { //not a valid phone no. with country code
					phoneField.setError("unacceptable phone number");
					goodToGo = false;
				}
			}

			if(goodToGo) {
				// LoginData carries the three values, the application context and the url. The
				// same object goes to the request and to both listeners.
				LoginData loginData = new LoginData(username, phone, email, this.getApplicationContext());

				LoginResponseHandler responseHandler = new LoginResponseHandler(this);

				LoginRequest loginRequest = new LoginRequest(
						loginData,
						Request.Method.POST,
						loginData.url,
						new LoginResponseListener(loginData, responseHandler),
						new LoginErrorListener(loginData, responseHandler)
				);

				//make call to server
				VolleyManager.getInstance(loginData.context).addToRequestQueue(loginRequest);
			}
			else {
				// Validation failed, so no request is sent and the indicator shown at the start of
				// this case is hidden.
				hideProgress();
			}

			break;
		}
	}

	public static void hideProgressFor(LoginActivity loginActivity) {
		loginActivity.hideProgress();
	}

	public static ProgressDialog setProgressDialog(LoginActivity loginActivity, ProgressDialog progressDialog) {
		loginActivity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static ProgressDialog getProgressDialog(LoginActivity loginActivity) {
		return loginActivity.progressDialog;
	}

	public static ProgressBar getProgressBar(LoginActivity loginActivity) {
		return loginActivity.progressBar;
	}
}
