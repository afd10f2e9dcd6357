/*
 * Shows the privacy policy layout with the app toolbar and a close button whose
 * PrivacyCloseClickListener is given this activity.
 */
package com.garrimex.imba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import app.callback.PrivacyCloseClickListener;

import com.garrimex.innercity.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Uses the layout's toolbar as the action bar, as the other screens in this package do.
        Toolbar customToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(customToolbar);

        closeButton = (Button) findViewById(R.id.buttonPrivacyPolicyClose);
        closeButton.setOnClickListener(new PrivacyCloseClickListener(this));

    }
}
