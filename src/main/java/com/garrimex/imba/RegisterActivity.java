/*
 * Sign-up screen that collects username, name, mobile, email and country, and POSTs them with the
 * stored Firebase token through the shared Volley queue. onCreate binds the views and preselects a
 * country. onClick either opens the login or privacy screen, or validates the form and sends a
 * RegisterRequest whose listeners report to a RegisterResponseHandler built on this activity.
 * savePreferences copies the values held in this activity's fields into the register preferences
 * file, so a submit must have filled them first.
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
import android.widget.Spinner;

import app.callback.RegisterHideProgressRunnable;
import app.callback.RegisterResponseHandler;
import app.callback.RegisterShowProgressRunnable;

import util.StringUtils;

import com.android.volley.Request;
import com.garrimex.innercity.R;

import net.RegisterData;
import net.RegisterErrorListener;
import net.RegisterRequest;
import net.RegisterResponseListener;
import net.VolleyManager;

//Used to sign a user up, getting relevant information such as name and email
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{
	public String username;
	public String name;
	public String phone;
	public String email;
	/**
	 * Read from the register preferences on each valid submit; it is empty when no token has been
	 * stored.
	 */
	public String firebaseToken = "";
	public ProgressBar progressBar;
	public EditText usernameField, nameField, phoneField, emailField;
	public Spinner countrySpinner;
	public Button submitButton, loginButton;
	public Button privacyButton;

	public ProgressDialog progressDialog;

	//saves the user info to local storage for later use in the app
	public static boolean savePreferences(RegisterActivity registerActivity){
		String prefFormat = registerActivity.getString(R.string.register_pref);
		SharedPreferences sPrefs = registerActivity.getApplicationContext().getSharedPreferences(
				prefFormat, MODE_PRIVATE
		);

		SharedPreferences.Editor ed = sPrefs.edit();

		ed.putString(registerActivity.getString(R.string.register_pref_registered), "true");
		ed.putString(registerActivity.getString(R.string.register_pref_user_id), registerActivity.username);
		ed.putString(registerActivity.getString(R.string.register_pref_name), registerActivity.name);
		ed.putString(registerActivity.getString(R.string.register_pref_email), registerActivity.email);
		ed.putString(registerActivity.getString(R.string.register_pref_country),
				registerActivity.countrySpinner.getSelectedItem().toString().trim()
		);
		ed.putString(registerActivity.getString(R.string.register_pref_phone_number), registerActivity.phone);

		ed.apply();

		return true;
	}

	public final void hideProgress() {

		runOnUiThread(new RegisterHideProgressRunnable(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);

		Toolbar customToolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(customToolbar);

		usernameField = (EditText)findViewById(R.id.editTextRegisterUsername);
		nameField = (EditText)findViewById(R.id.editTextRegisterName);
		phoneField = (EditText)findViewById(R.id.editTextRegisterPhone);
		emailField = (EditText)findViewById(R.id.editTextRegisterEmail);
		countrySpinner = (Spinner)findViewById(R.id.spinnerRegisterCountry);
		privacyButton = (Button)findViewById(R.id.buttonRegisterPrivacyPolicy);
		submitButton = (Button)findViewById(R.id.buttonRegisterSubmitButton);
		loginButton = (Button)findViewById(R.id.buttonRegisterLoginButton);
		progressBar = (ProgressBar)findViewById(R.id.progressBarRegister);

		hideProgress();

		//select namibia by default, else the first item
		int selected = 0;
		// Each entry's text is matched case-insensitively. With entries [Angola, Namibia, Zambia],
		// selected becomes 1; with no match it stays 0, the first entry.
		for(int i=0; i < countrySpinner.getCount(); i++) {
			String theItem = countrySpinner.getItemAtPosition(i).toString().toLowerCase(); //it's a string

			if(theItem.equals("namibia")){
				selected = i;
				break;
			}
		}
		countrySpinner.setSelection(selected);

		privacyButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	//Handles the register screen's buttons
	@Override
	public void onClick(View view) {
		// Only the login and privacy buttons set an intent. Submit leaves it null, so the check
		// after the switch skips startActivity.
		Intent intent = null;
		switch(view.getId()){
		case R.id.buttonRegisterLoginButton:
			intent = new Intent(this, LoginActivity.class);
		break;
		case R.id.buttonRegisterPrivacyPolicy:
			intent = new Intent(this, PrivacyPolicyActivity.class);
		break;
		case R.id.buttonRegisterSubmitButton:
			runOnUiThread(new RegisterShowProgressRunnable(this));

			username = (StringUtils.getText(usernameField));
			name = (StringUtils.getText(nameField));
			phone = (StringUtils.getText(phoneField));
			email = (StringUtils.getText(emailField));

			boolean goodToGo = true;//check form to make sure its valid before sending request
			if (username.isEmpty()) {
				usernameField.setError("Username is required");
				goodToGo = false;
			}
			// Spaces are stripped and the cleaned name is written back to the field, but the
			// submit still fails. The user sees the corrected name and submits again.
			if(username.contains(" ")){

				usernameField.setError("Avoid using spaces");
				username=username.replace(" ", "");
				usernameField.setText(username);
				goodToGo = false;
			}

			// The mobile is required and must be at least 7 characters. Unlike login, no "+"
			// prefix is checked here.
			if (phone.isEmpty()) {
				phoneField.setError("Mobile is required");
				goodToGo = false;
			}
			else if(phone.length() < 7){
				phoneField.setError("Enter your mobile number");
				goodToGo = false;
			}

			// Name and email are optional and are sent as "none" when blank.
			if (name.isEmpty()) {
				name = "none";
			}
			if(email.isEmpty()) {
				email = "none";
			}

			if (goodToGo) {
				// The token is read from the same register preferences file that savePreferences
				// writes, under its own key, and defaults to an empty string.
				SharedPreferences instanceIdPreferences = this.getApplicationContext().getSharedPreferences(
						getString(R.string.register_pref),
						MODE_PRIVATE
				);

				this.firebaseToken = instanceIdPreferences.getString(
						getString(R.string.register_pref_firebase_token), ""
				);

				phone.replace("+", "%2b");

				String countryName = countrySpinner.getSelectedItem().toString().trim();

				// RegisterData carries all six values, the application context and the url. The
				// same object goes to the request and to both listeners.
				RegisterData registerData = new RegisterData(username, name, phone, countryName, email, this.firebaseToken, this.getApplicationContext());

				RegisterResponseHandler responseHandler = new RegisterResponseHandler(this);

				RegisterRequest registerRequest = new RegisterRequest(
						registerData,
						Request.Method.POST,
						registerData.url,
						new RegisterResponseListener(registerData, responseHandler),
						new RegisterErrorListener(registerData, responseHandler)
				);

				//make call to server
				VolleyManager.getInstance(registerData.context).addToRequestQueue(registerRequest);
			}
			else {
				// No request is sent after a failed check, so the indicator shown at the start of
				// this case is hidden again.
				hideProgress();
			}
			break;
		}
		if (intent == null) return;
		startActivity(intent);
	}

	public static ProgressDialog setProgressDialog(RegisterActivity registerActivity, ProgressDialog progressDialog) {
		registerActivity.progressDialog = progressDialog;
		return progressDialog;
	}

	public static ProgressDialog getProgressDialog(RegisterActivity registerActivity) {
		return registerActivity.progressDialog;
	}

	public static void hideProgressFor(RegisterActivity registerActivity) {
		registerActivity.hideProgress();
	}

	public static EditText getUsernameField(RegisterActivity registerActivity) {
		return registerActivity.usernameField;
	}

	public static EditText getPhoneField(RegisterActivity registerActivity) {
		return registerActivity.phoneField;
	}

	public static ProgressBar getProgressBar(RegisterActivity registerActivity) {
		return registerActivity.progressBar;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
