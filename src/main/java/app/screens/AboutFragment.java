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
 * A simple {@link Fragment} subclass.
 */
public class AboutFragment extends Fragment {

    /**
     * Orientation is requested here and again in onResume(), so the full-sensor setting is applied
     * again each time onResume() runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set here as well as when the view is built.
        showTitle(getContext().getString(R.string.about));

        if (getActivity() != null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    public AboutFragment() {
        // Required empty public constructor
    }

    public ImageView bannerImage;
    public ProgressBar bannerProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        showTitle(getContext().getString(R.string.about));

        bannerImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        bannerProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);

        // The banner loads unless isChangingConfigurations() and isFinishing() are both true.
        // Either one alone still starts a load.
        if (!(getActivity().isChangingConfigurations() && getActivity().isFinishing())){
            new BottomAdLoader(bannerImage, bannerProgress, getContext(), getActivity()).execute();
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Any exception from the action bar or its title call falls back to setTitle on getActivity().
     */
    public final void showTitle(String title){
        try{
            getActivity().getSupportActionBar().setTitle(title);
        }catch (Exception exception){
            getActivity().setTitle(title);
        }
    }
}
