package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import a.b.g.a.h;
import a.b.h.a.o;
import app.advert.BottomAdLoader;

import com.garrimex.innercity.R;

/**
 * Help screen with the bottom banner; it only sets its title and allows rotation in all four
 * orientations.
 */
public class HelpFragment extends h {
    public ProgressBar advertProgressBar;
    public ImageView advertBanner;

    public HelpFragment() {
    }

    @Override   //Fragment Lifecycle
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        E_2 = true;
        //Allow rotation in all four orientations
        if(e() != null ) {e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void x() {
        super.x();
        // Set again whenever x() runs, not only when the view is built.
        setActionBarTitle(h().getString(R.string.action_help));
        //Allow rotation in all four orientations
        if(e() != null ) {e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);}
    }

    @Override   //Fragment View
    public View a(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);

        // Set before the banner load starts, so the title shows even while the banner is still
        // loading.
        setActionBarTitle(h().getString(R.string.action_help));

        advertBanner = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        advertProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);
        //Execute a non blocking AsyncTask to load the advert banner
        new BottomAdLoader(advertBanner, advertProgressBar, h(), e()).execute();
        return rootView;
    }

    @Override
    public void a(Context activity) {
        super.a(activity);
    }

    public final void setActionBarTitle(String title){
        // If the cast to o or its title call throws, the title is set with setTitle instead.
        try {
            ((o) e()).j().a(title);
        }catch (Exception ignored){
            e().setTitle(title);
        }
    }
}
