/*
 * Shows the hymns of one named part of the collection. The part name arrives as the "param1"
 * argument set by newInstance and also serves as the title. When the view is built, the stored
 * selection is split into hymn numbers and appendix numbers. SectionSelectedLongClickListener
 * appends to these lists and saves them, and the fragment saves them again in onStart and onPause.
 * A tap opens the hymn through SectionSelectedItemClickListener.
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

import java.util.ArrayList;
import java.util.List;

import app.adapter.SectionHymnAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;
import com.garrimex.innercity.R;

public class SectionSelectedFragment extends Fragment {

	/**
	 * Selected hymn numbers and appendix numbers. They are rebuilt in onCreateView from the stored
	 * selection and shared with the long-click listener through the getters below.
	 */
	private List<String> primaryHymns;
	private List<String> secondaryHymns;
	private List<SectionHymn> hymns;

	/**
	 * Part name read from the arguments in onCreate. It picks which hymns are listed and is shown
	 * as the action bar title.
	 */
	private String hymnPart;
	
	private ImageView adBanner;
	private ProgressBar adProgress;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) { hymnPart = getArguments().getString("param1"); }
		// Retained, so the part name and lists stay on the same object across rotation while the
		// view is rebuilt.
		setRetainInstance(true);
		if (getActivity() != null) { getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);	} // Allow all orientation
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// onStart follows onCreateView, so the lists exist here. Saving writes back the loaded
		// selection plus any long-press additions.
		HymnLoader.saveSelected(getContext(), primaryHymns, secondaryHymns);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Saves again on pause, so additions are stored when the user leaves the screen.
		HymnLoader.saveSelected(getContext(), primaryHymns, secondaryHymns);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setActionBarTitle(hymnPart);
		if (getActivity() != null) { getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);	} // Allow all orientation
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Set the layout for the page
		View v = inflater.inflate(R.layout.fragment_section_selected, container, false);
		
		// Set the action bar title
		setActionBarTitle(hymnPart);
		
		// Load the selected hymns
		primaryHymns = new ArrayList<String>();
		secondaryHymns = new ArrayList<String>();
		// Only entries whose source is the hymn type or the appendix type are kept. When no
		// selection is stored (null), both lists stay empty.
		hymns = HymnLoader.loadSelectedHymns(getContext());
		if (hymns != null) {
			for(SectionHymn nextHymn: hymns) {
				if (nextHymn.hymnSource.equals(HymnLoader.typeHymn)) { primaryHymns.add(nextHymn.hymnNumber); }
				if (nextHymn.hymnSource.equals(HymnLoader.typeAppendix)) { secondaryHymns.add(nextHymn.hymnNumber); }
			}
		}

		// Get a selected collection of hymns
		List<SectionHymn> partHymns = HymnLoader.getHymnPart(getContext(), hymnPart);

		// Set adapter to handle the hymn collection
		SectionHymnAdapter adapter = new SectionHymnAdapter(getContext(), partHymns);
		
		// Show the hymn collection
		ListView list = (ListView) v.findViewById(R.id.listViewSectionSelected);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new SectionSelectedItemClickListener(this));
		list.setOnItemLongClickListener(new SectionSelectedLongClickListener(this));
		
		// Start the hymn advert loader
		adBanner = (ImageView) v.findViewById(R.id.imageViewAdvertSpaceBanner);
		adProgress = (ProgressBar) v.findViewById(R.id.progressBarAdvertSpaceBanner);
		// Starts the advert loader unless the activity is at once changing configurations and
		// finishing.
		if (!(getActivity().isChangingConfigurations() && getActivity().isFinishing())) { new BottomAdLoader(adBanner, adProgress, getContext(), getActivity()).execute(); }
		
		return v;
	}

	/********************************************************************************************************************** > > > > RETURNS NEW INSTANCE
	 */
	public static SectionSelectedFragment newInstance(String hymnPart) {
		// Stores the part name in the arguments bundle, which the framework keeps with the
		// fragment, so onCreate can read it back after re-creation.
		SectionSelectedFragment fragment = new SectionSelectedFragment();
		Bundle args = new Bundle();
		args.putString("param1", hymnPart);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) { super.onAttach(context); }

	/********************************************************************************************************************** > > > > SET THE PAGE TITLE
	 */
	public final void setActionBarTitle(String title) {
		// Prefers the support action bar title. Any exception, such as a failed cast or a missing
		// support action bar, falls back to the activity title.
		try {
			AppCompatActivity compatActivity = ((AppCompatActivity) getActivity());
			compatActivity.getSupportActionBar().setTitle(title);
		}
		catch (Exception e) { getActivity().setTitle(title); }

	}

	/********************************************************************************************************************** > > > GETTER & SETTERS
	 */
	List<String> getPrimaryHymns() { return primaryHymns; }
	/**
	 * Package-private so the long-click listener can append to the same lists this fragment saves.
	 */
	List<String> getSecondaryHymns() { return secondaryHymns; }
	
}
