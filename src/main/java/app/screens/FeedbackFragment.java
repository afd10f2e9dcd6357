/*
 * Feedback form screen. It fills the name, email and type fields with the values saved after an
 * earlier successful send and keeps Send disabled until a text watcher enables it. On Send it
 * posts the trimmed fields to the contact URL through Volley. The static getters and sendFeedback
 * give the listener classes access to its views. FeedbackResponseListener saves the values and
 * clears the message on success, and FeedbackErrorListener shows a toast when the request fails.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import app.advert.BottomAdLoader;
import com.android.volley.Request;
import com.garrimex.innercity.R;
import net.VolleyManager;

public class FeedbackFragment extends Fragment {

    //UI Variables
    public ImageView advertBanner;
    public ProgressBar advertProgressBar;
    public EditText nameField, emailField, messageField;
    public Spinner typeSpinner;
    public Button sendButton;

    //Control Variables
    public String contactUrl, subject;

    public FeedbackFragment() {
    }

    /**
     * The view getters return whatever onCreateView last assigned, so they give null before the
     * view is first built.
     */
    public static EditText getNameField(FeedbackFragment feedbackFragment) {
        return feedbackFragment.nameField;
    }

    public static EditText getMessageField(FeedbackFragment feedbackFragment) {
        return feedbackFragment.messageField;
    }

    public static Button getSendButton(FeedbackFragment feedbackFragment) {
        return feedbackFragment.sendButton;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // The subject comes from the "param1" argument. In onCreateView it is applied to the
        // spinner after the saved type, so a non-empty subject wins over the saved one.
        if(getArguments() !=null ){ subject = getArguments().getString("param1");}
        // A retained instance keeps subject and contactUrl across configuration changes, while
        // onCreateView still rebuilds every view field.
        setRetainInstance(true);
        //Allow rotation in all four orientations
        if(getActivity() != null ) {getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getContext().getString(R.string.feedback));
        //Allow rotation in all four orientations
        if(getActivity() != null ) {getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        setActionBarTitle(getContext().getString(R.string.feedback));

        contactUrl = getActivity().getResources().getString(R.string.server_rest_contact).trim();
        nameField = (EditText) rootView.findViewById(R.id.editTextFeedbackName);
        // Each field starts with a red error hint. Only the name and email hints are removed
        // below, when saved values are restored.
        nameField.setError(Html.fromHtml("<font color='red'>Fill in your name</font>"));
        emailField = (EditText) rootView.findViewById(R.id.editTextFeedbackEmail);
        emailField.setError(Html.fromHtml("<font color='red'>Fill in your email</font>"));
        messageField = (EditText) rootView.findViewById(R.id.editTextFeedbackMessage);
        messageField.setError(Html.fromHtml("<font color='red'>Write something...</font>"));
        typeSpinner = (Spinner) rootView.findViewById(R.id.spinnerFeedbackMessageType);
        sendButton = (Button) rootView.findViewById(R.id.buttonFeedbackSend);
        // Send starts disabled. FeedbackMessageWatcher enables it only once the trimmed name has
        // at least 2 characters and the trimmed message has more than 50.
        sendButton.setEnabled(false);

        //Import feedback information previously saved
        SharedPreferences feedback = getContext().getSharedPreferences(getString(R.string.feedback_pref), Context.MODE_PRIVATE);
        String name = feedback.getString(getString(R.string.feedback_pref_name), null);
        String type = feedback.getString(getString(R.string.feedback_pref_type), null);
        String email = feedback.getString(getString(R.string.feedback_pref_email), null);

        // Saved values are restored only when all three are present; if any one is missing, no
        // field is filled and the error hints stay.
        if(!(name == null | type==null | email == null)){
            nameField.setText(name.trim());
            nameField.setError(null);
            emailField.setText(email.trim());
            emailField.setError(null);
            // A saved type that no longer matches any spinner item selects position 0, as
            // findSpinnerPosition returns.
            typeSpinner.setSelection(findSpinnerPosition(typeSpinner, type.trim()));
        }

        if(subject != null && !subject.isEmpty()) {
            typeSpinner.setSelection(findSpinnerPosition(typeSpinner, subject.trim()));
        }

        sendButton.setOnClickListener(new FeedbackSendClickListener(this));

        nameField.addTextChangedListener(new FeedbackNameWatcher(this));

        messageField.addTextChangedListener(
                new FeedbackMessageWatcher(this));

        advertBanner = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        advertProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);
        //Execute a non blocking AsyncTask to load the advert banner
        if(!getActivity().isChangingConfigurations() || !getActivity().isFinishing()) {
            // The banner load is skipped only when the activity is both changing configuration and
            // finishing.
            new BottomAdLoader(advertBanner, advertProgressBar, getContext(), getActivity()).execute();
        }
        return rootView;
    }


    /**
     * Reads the four fields trimmed. The subject sent is the spinner's current selection, not the
     * subject field. The response listener also receives name, email and subject so it can save
     * them for prefilling after a successful send.
     */
    public static void sendFeedback(FeedbackFragment feedbackFragment) {
        //connect to the internet and send feedback
        String name = feedbackFragment.nameField.getText().toString().trim();
        String senderEmail = feedbackFragment.emailField.getText().toString().trim();
        String subject = feedbackFragment.typeSpinner.getSelectedItem().toString().trim();
        String message = feedbackFragment.messageField.getText().toString().trim();

        //Send POST request
        FeedbackRequest feedbackRequest = new FeedbackRequest(feedbackFragment, Request.Method.POST, feedbackFragment.contactUrl,
                new FeedbackResponseListener(feedbackFragment, name, senderEmail, subject), new FeedbackErrorListener(feedbackFragment), name, senderEmail, subject, message);
        // The request is queued on the application context and runs asynchronously. Its reply can
        // arrive after the screen was left, which is why both listeners check getActivity() for
        // null.
        VolleyManager.getInstance(feedbackFragment.getActivity().getApplicationContext()).addToRequestQueue(feedbackRequest);
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    /**
     * Returns the first item whose toString() equals myString exactly, or 0 when none does;
     * setting i to the count ends the loop. With items General and Bug, "Bug" gives 1 and "bug"
     * gives 0.
     */
    public final int findSpinnerPosition(Spinner spinner,String myString){
        int index = 0;
        for (int i=0;i<spinner.getCount();i++){
            if(spinner.getItemAtPosition(i).toString().equals(myString)){
                index = i;
                i=spinner.getCount();//will stop the loop
            }
        }
        return index;
    }

    public final void setActionBarTitle(String title){
        // Falls back to setTitle when the action bar or its title call throws.
        try {
            getActivity().getSupportActionBar().setTitle(title);
        }catch (Exception ignored){
            getActivity().setTitle(title);
        }
    }
}
