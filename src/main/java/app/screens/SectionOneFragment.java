/*
 * Shows the first part of the hymn collection as a list of sections loaded through HymnLoader,
 * with a bottom advert banner. Taps on a section go to SectionOneItemClickListener. The fragment
 * is retained across configuration changes and requests full-sensor orientation on creation and on
 * every resume. The title is set when the view is built and again on resume, so it comes back when
 * the user returns from a later screen.
 */
package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.adapter.SectionAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.HymnSection;
import com.garrimex.innercity.R;

public class SectionOneFragment extends Fragment {

	/**
	 * Advert views, looked up on each view creation and handed to BottomAdLoader.
	 */
	private ImageView adBanner;
	private ProgressBar adProgress;
	
	@Override
	public void onCreate(Bundle savedInstanceState)	{
		super.onCreate(savedInstanceState);
		// Because the instance is retained, the same fragment object survives configuration
		// changes such as rotation, and only its view is rebuilt.
		setRetainInstance(true);
		if (getActivity() != null) { getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);	} // Allow all orientation
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setActionBarTitle(getContext().getString(R.string.hymn_part_one));
		if (getActivity() != null) { getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);	} // Allow all orientation
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Set the layout for the page
		View v = inflater.inflate(R.layout.fragment_section_one, container, false);

		// Set the action bar title
		setActionBarTitle(getContext().getString(R.string.hymn_part_one));

		// Get the first part of hymn collection
		HymnSection[] parts = HymnLoader.getHymnPartsOne(getContext());

		// Set adapter to handle the hymn collection
		SectionAdapter adapter = new SectionAdapter(getContext(), parts);

		// Show the hymn collection
		ListView list = (ListView) v.findViewById(R.id.listViewSectionOne);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new SectionOneItemClickListener(this));

		// Start the hymn advert loader
		adBanner = (ImageView) v.findViewById(R.id.imageViewAdvertSpaceBanner);
		adProgress = (ProgressBar) v.findViewById(R.id.progressBarAdvertSpaceBanner);
		// The advert load is skipped only when the activity is both changing configurations and
		// finishing. In every other case a new BottomAdLoader is started for this view.
		if (!(getActivity().isChangingConfigurations() && getActivity().isFinishing())) { new BottomAdLoader(adBanner, adProgress, getContext(), getActivity()).execute(); }

		return v;
	}

	@Override
	public void onAttach(Context context) { super.onAttach(context); }

	/********************************************************************************************************************** > > > > SET THE PAGE TITLE
	 */
	public final void setActionBarTitle(String title) {
		// Sets the support action bar title. If the cast fails or there is no support action bar,
		// the caught exception falls back to the activity's own title.
		try {
			AppCompatActivity compatActivity = ((AppCompatActivity) getActivity());
			compatActivity.getSupportActionBar().setTitle(title);
		}
		catch (Exception e) { getActivity().setTitle(title); }

	}
}
