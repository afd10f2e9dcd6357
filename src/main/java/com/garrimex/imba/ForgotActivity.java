/*
 * Screen where a user enters an email and submits it as a POST through the shared Volley queue.
 * onClick checks the field and shows the progress indicator through a runnable posted to the UI
 * thread. It then sends a ForgotRequest whose listeners report to a ForgotResponseHandler built
 * around this activity. The static accessors give other classes the progress bar, the email field
 * and the last clicked view.
 */
package com.garrimex.imba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.callback.ForgotHideProgressRunnable;
import app.callback.ForgotResponseHandler;
import app.callback.ForgotShowProgressRunnable;

import com.android.volley.Request;
import com.garrimex.innercity.R;

import net.ForgotData;
import net.ForgotErrorListener;
import net.ForgotRequest;
import net.ForgotResponseListener;
import net.VolleyManager;

//Sends a forgot request to the server for the entered email
public class ForgotActivity extends AppCompatActivity implements View.OnClickListener{
	public ProgressBar progressBar;
	public Button submitButton, cancelButton;
	public EditText emailField;
	/**
	 * The last view passed to onClick, kept so that getClickedView can return it.
	 */
	public View clickedView;

	/**
	 * Posts the hide step to the UI thread, so it can be called from network callbacks as well as
	 * from onClick.
	 */
	public final void hideProgress() {
		runOnUiThread(new ForgotHideProgressRunnable(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot);

		Toolbar customToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(customToolbar);

		progressBar = (ProgressBar)findViewById(R.id.progressBarForgot);

		submitButton = (Button)findViewById(R.id.buttonForgotSubmitButton);
		cancelButton = (Button)findViewById(R.id.buttonForgotCancelButton);
		emailField = (EditText)findViewById(R.id.editTextForgotEmail);

		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	//Handles the submit and cancel buttons
	@Override
	public void onClick(View view) {
		clickedView = view;

		switch (view.getId()){
		case R.id.buttonForgotSubmitButton:
			runOnUiThread(new ForgotShowProgressRunnable(this));

			// Only an exactly empty field is rejected; any other text, including spaces, goes to
			// the server. The progress shown just above is hidden again in this branch.
			if(emailField.getText().toString().equals("")){
				emailField.setError("Enter an email");
				hideProgress();
			}
			else {
				runOnUiThread(new ForgotShowProgressRunnable(this));
				final String email = emailField.getText().toString();

				// ForgotData carries the email, the application context and the request url. The
				// same object is given to the request and to both listeners.
				ForgotData forgotData = new ForgotData(email, this.getApplicationContext());

				ForgotResponseHandler responseHandler = new ForgotResponseHandler(this);

				ForgotRequest forgotRequest = new ForgotRequest(
						forgotData,
						Request.Method.POST,
						forgotData.url,
						new ForgotResponseListener(forgotData, responseHandler),
						new ForgotErrorListener(forgotData, responseHandler)
				);

				//make call to server
				VolleyManager.getInstance(forgotData.context).addToRequestQueue(forgotRequest);
			}

		break;
		case R.id.buttonForgotCancelButton:
			// Cancel closes this screen and returns to the one that started it.
			finish();
		break;
		}
	}

	public static void hideProgressFor(ForgotActivity forgotActivity) {
		forgotActivity.hideProgress();
	}

	public static EditText getEmailField(ForgotActivity forgotActivity) {
		return forgotActivity.emailField;
	}

	public static View getClickedView(ForgotActivity forgotActivity) {
		return forgotActivity.clickedView;
	}

	public static ProgressBar getProgressBar(ForgotActivity forgotActivity) {
		return forgotActivity.progressBar;
	}
}
