/*
 * Shows the user's selected hymns, with buttons to clear them all or to learn how to add more, and
 * a bottom advert. When the view is built, favorites are loaded into hymn and appendix number
 * lists, and the selection is loaded into the list shown. The dialogs and listeners in this
 * package act on that list through the package-private getters. Opening or removing a selected
 * hymn is wired up only when a.b.h.a.E.isRegistered returns true; otherwise a registration dialog
 * is offered. The fragment is retained, so its fields outlive view re-creation.
 */
package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SectionHymnAdapter;
import app.advert.BottomAdLoader;
import app.advert.HymnLoader;
import app.model.SectionHymn;
import com.garrimex.innercity.R;

public class SelectedFragment extends Fragment {

	private List<String> primaryHymns;
	private List<String> secondaryHymns;
	/**
	 * Selected hymns backing the list. ConfirmClearListener clears this list and the long-click
	 * listener removes from it, so it must be the same list object given to the adapter.
	 */
	private List<SectionHymn> hymns;
	/**
	 * Favorite hymns as loaded, read only to fill the two number lists above.
	 */
	private List<SectionHymn> allHymns;
	private SectionHymnAdapter hymnAdapter;
	private ListView hymnList;
	/**
	 * Looked up only when the selection is empty at view creation.
	 */
	private TextView emptyView;
	private Button clearButton;
	private Button addButton;
	
	private ImageView adBanner;
	private ProgressBar adProgress;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		if (getActivity() != null) { getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);	} // Allow all orientation
	}

	@Override
	public void onStart() { super.onStart(); }
	
	@Override
	public void onPause() { super.onPause(); }
	
	@Override
	public void onResume() {
		super.onResume();
		// Uses the in-memory count when the list has entries, otherwise it re-reads the stored
		// selection. For example, 3 entries give the selected_hymn string followed by " (3)",
		// while 0 gives the bare string.
		int count = (hymns.size() > 0)? hymns.size(): HymnLoader.loadSelectedHymns(getContext()).size();
		setActionBarTitle((count != 0)?getContext().getString(R.string.selected_hymn) + " (" + count + ")":getContext().getString(R.string.selected_hymn));
		if (getActivity() != null) { getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);	} // Allow all orientation
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Set the layout for the page
		View v = inflater.inflate(R.layout.fragment_selected, container, false);
		
		// Set the action bar title
		setActionBarTitle(getContext().getString(R.string.selected_hymn));

		// Load the favorite hymns
		primaryHymns = new ArrayList<String>();
		secondaryHymns = new ArrayList<String>();
		allHymns = HymnLoader.loadFavoriteHymns(getContext());
		if (allHymns != null) {
			for(SectionHymn nextHymn: allHymns) {
				if (nextHymn.hymnSource.equals(HymnLoader.typeHymn)) { primaryHymns.add(nextHymn.hymnNumber); }
				if (nextHymn.hymnSource.equals(HymnLoader.typeAppendix)) { secondaryHymns.add(nextHymn.hymnNumber); }
			}
		}

		// Load the selected hymns
		hymns = HymnLoader.loadSelectedHymns(getContext());
		
		// Find the view containers
		clearButton = (Button) v.findViewById(R.id.selectedButtonClear);
		// Disabled by default, and enabled below only when there is a selection to clear.
		clearButton.setEnabled(false);
		addButton = (Button) v.findViewById(R.id.selectedButtonAdd);
		hymnList = (ListView) v.findViewById(R.id.listViewSelected);
	
		// Refresh the selected hymns
		if (hymns != null & hymns.size() != 0) {
			clearButton.setEnabled(true);
			hymnAdapter = new SectionHymnAdapter(getContext(), hymns);
			setActionBarTitle(getContext().getString(R.string.selected_hymn) + " (" + hymns.size() + ")");
		}
		else {
			// CONFIRM LIST IS EMPTY HERE
			clearButton.setEnabled(false);
			hymnAdapter = null;
			emptyView = (TextView) v.findViewById(R.id.listViewSelectedEmpty);
			emptyView.setVisibility(View.VISIBLE);
			hymnList.setEmptyView(emptyView);
		}
	
		// Show the selected hymns
		if (hymnAdapter != null) {
			hymnList.setAdapter(hymnAdapter);
			// Row taps and long presses are wired only for registered users. Others see the
			// registration dialog, and any exception raised while showing it is swallowed.
			if (a.b.h.a.E.isRegistered(getContext())) {
				hymnList.setOnItemClickListener(new SelectedListItemClickListener(this));
				hymnList.setOnItemLongClickListener(new SelectedListItemLongClickListener(this));
			} else { // Ask the user to register
				try { showRegisterDialog("Registration Required!", "Register or login to unlock"); } catch(Exception ex) {}
			}
		}
	
		// True For Both Cases
		clearButton.setOnClickListener(new ClearClickListener(this));
		addButton.setOnClickListener(new AddClickListener(this));
		
		// Start the hymn advert loader
		adBanner = (ImageView) v.findViewById(R.id.imageViewAdvertSpaceBanner);
		adProgress = (ProgressBar) v.findViewById(R.id.progressBarAdvertSpaceBanner);
		// Skips the advert only if the activity is changing configurations and finishing at the
		// same time.
		if (!(getActivity().isChangingConfigurations() && getActivity().isFinishing())) { new BottomAdLoader(adBanner, adProgress, getContext(), getActivity()).execute(); }
		
		return v;
	}

	@Override
	public void onAttach(Context context) { super.onAttach(context); }

	/********************************************************************************************************************** > > > > SET THE PAGE TITLE
	 */
	public final void setActionBarTitle(String title) {
		// Sets the title on the support action bar. If that throws, for example on a failed cast
		// or a null action bar, the activity title is set instead.
		try {
			AppCompatActivity compatActivity = ((AppCompatActivity) getActivity());
			compatActivity.getSupportActionBar().setTitle(title);
		}
		catch (Exception e) { getActivity().setTitle(title); }

	}

	/********************************************************************************************************************** > > > > DELETE ALL CHOSEN HYMNS
	 */
	public final void showClearDialog() {
		// Yes runs ConfirmClearListener and No cancels. Because the dialog is cancelable, Back
		// also closes it.
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
		alertBuilder.setTitle("Delete Alert!");
		alertBuilder.setMessage("Do you want to remove all hymns in  " + getString(R.string.selected_title) + "?");
		alertBuilder.setIcon(R.drawable.ic_menu_mode_edit);
		alertBuilder.setCancelable(true);
		alertBuilder.setNegativeButton("No", new CancelClickListener(this));
		alertBuilder.setPositiveButton("Yes", new ConfirmClearListener(this));
		alertBuilder.show();
	}

	/********************************************************************************************************************** > > > > DISPLAY INSTRUCTIONS ON HOW TO KEEP HYMN
	 */
	public final void showAddDialog() {
		// Has only an OK button, which dismisses the dialog.
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
		alertBuilder.setTitle("Add Hymns");
		alertBuilder.setMessage("Find any hymn, press and hold it.\n\nYou will get a notification \"Hymn Added\"\n\nThe hymn will only appear on this page.\n\nPress and hold individual hymn to remove from " + getString(R.string.selected_title));
		alertBuilder.setIcon(R.drawable.ic_playlist_add);
		alertBuilder.setCancelable(true);
		alertBuilder.setPositiveButton("OK", new OkClickListener(this));
		alertBuilder.show();
	}

	/********************************************************************************************************************** > > > > DISPLAY REGISTRATION DIALOG
	 */
	public final void showRegisterDialog(String title, String message) {
		// Register launches RegisterActivity through RegisterClickListener, and Not Now only
		// dismisses the dialog.
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
		alertBuilder.setTitle(title);
		alertBuilder.setMessage(message);
		alertBuilder.setIcon(R.drawable.ic_menu_about);
		alertBuilder.setCancelable(true);
		alertBuilder.setNegativeButton("Not Now", new NotNowListener(this));
		alertBuilder.setPositiveButton("Register", new RegisterClickListener(this));
		alertBuilder.show();
	}

	/********************************************************************************************************************** > > > GETTER & SETTERS
	 */
	List<SectionHymn> getHymns() { return hymns; }
	ListView getHymnList() { return hymnList; }
	Button getClearButton() { return clearButton; }
	void setTitleFor(String title) { setActionBarTitle(title); }
	
}
