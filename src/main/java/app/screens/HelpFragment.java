package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.advert.BottomAdLoader;

import com.garrimex.innercity.R;

/**
 * Help screen with the bottom banner; it only sets its title and allows rotation in all four
 * orientations.
 */
public class HelpFragment extends Fragment {
    public ProgressBar advertProgressBar;
    public ImageView advertBanner;

    public HelpFragment() {
    }

    @Override   //Fragment Lifecycle
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Set again whenever onResume() runs, not only when the view is built.
        setActionBarTitle(getContext().getString(R.string.action_help));
        //Allow rotation in all four orientations
        if(getActivity() != null ) {getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}
    }

    @Override   //Fragment View
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);

        // Set before the banner load starts, so the title shows even while the banner is still
        // loading.
        setActionBarTitle(getContext().getString(R.string.action_help));

        advertBanner = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        advertProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);
        //Execute a non blocking AsyncTask to load the advert banner
        new BottomAdLoader(advertBanner, advertProgressBar, getContext(), getActivity()).execute();
        return rootView;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    public final void setActionBarTitle(String title){
        // If the action bar or its title call throws, the title is set with setTitle instead.
        try {
            getActivity().getSupportActionBar().setTitle(title);
        }catch (Exception ignored){
            getActivity().setTitle(title);
        }
    }
}
