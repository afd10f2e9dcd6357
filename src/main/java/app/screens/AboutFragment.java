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
 * A simple {@link h} subclass.
 */
public class AboutFragment extends h {

    /**
     * Orientation is requested here and again in x(), so the full-sensor setting is applied again
     * each time x() runs.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        this.E_2 = true;

        if (e() != null) e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void w() {
        this.I = true;
    }

    @Override
    public void x() {
        this.I = true;
        // The title is set here as well as when the view is built.
        showTitle(h().getString(R.string.about));

        if (e() != null) e().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    public AboutFragment() {
        // Required empty public constructor
    }

    public ImageView bannerImage;
    public ProgressBar bannerProgress;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        showTitle(h().getString(R.string.about));

        bannerImage = (ImageView) rootView.findViewById(R.id.imageViewAdvertSpaceBanner);
        bannerProgress = (ProgressBar) rootView.findViewById(R.id.progressBarAdvertSpaceBanner);

        // The banner loads unless isChangingConfigurations() and isFinishing() are both true.
        // Either one alone still starts a load.
        if (!(e().isChangingConfigurations() && e().isFinishing())){
            new BottomAdLoader(bannerImage, bannerProgress, h(), e()).execute();
        }

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    /**
     * Any exception from the cast to o or from the chained call falls back to setTitle on e().
     */
    public final void showTitle(String title){
        try{
            ((o)e()).j().a(title);
        }catch (Exception exception){
            e().setTitle(title);
        }
    }
}
