/*
 * Hosts the app's screens in one fragment container behind a navigation drawer, and keeps the
 * phone's ringer silenced while the screen is in its locked state. Drawer picks and search results
 * replace the fragment in fragment_container_layout; every screen except Home is pushed onto the
 * back stack, so Back walks that stack and asks about exiting only once it is empty. Ringer and
 * audio modes are saved in onCreate before the first mute, showLockedState silences the ringer,
 * and restoreUnlockedState writes the saved modes back, with the toolbar's two phone items swapped
 * to match. onCreate also queues a token refresh POST when a stored flag reads "true".
 */
package com.garrimex.innercity;

import a.b.h.a.E;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ActivityUpdater;
import app.ui.handlers.CancelClickListener;
import app.ui.handlers.CancelDialogClickListener;
import app.ui.handlers.DismissClickListener;
import app.ui.handlers.EmptyTaskCallback;
import app.ui.handlers.RegisterClickListener;
import app.ui.handlers.SearchQueryListener;
import app.ui.handlers.StaticActionClickListener;
import app.ui.handlers.TokenRefreshRequest;
import app.ui.handlers.TokenRefreshResponseHandler;

import app.screens.AboutFragment;
import app.screens.AnnouncementListFragment;
import app.screens.FavoritesFragment;
import app.screens.FeedbackFragment;
import app.screens.HelpFragment;
import app.screens.HomeFragment;
import app.screens.SearchResultsFragment;
import app.screens.SectionOneFragment;
import app.screens.SectionTwoFragment;
import app.screens.SelectedFragment;

import com.android.volley.Request;

import db.DatabaseHelper;

import net.VolleyManager;

public class InnerCityActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Reset to null on each drawer pick; a non-null value afterwards means there is a screen to
     * commit.
     */
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    /**
     * Shared by onCreate and the drawer handler; openDetailFragment uses its own local transaction
     * instead.
     */
    public FragmentTransaction fragmentTransaction;

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Obtained in onCreate and again in onStart, and closed in onStop and in a finishing
     * onDestroy.
     */
    public DatabaseHelper databaseHelper = null;

    public Toolbar toolbar;
    public NavigationView navigationView;
    public AudioManager audioManager;

    /**
     * Both backups are captured once in onCreate, before showLockedState first mutes the phone, so
     * they hold the modes the user had before the app silenced it.
     */
    public int ringerModeBackup;
    public int audioModeBackup;

    /**
     * These static helpers only forward to the matching instance methods on the given activity.
     */
    public static void lockPhone(final InnerCityActivity ctx) {

        ctx.showLockedState();
    }

    public static void openDetail(final InnerCityActivity ctx, final String title) {

        ctx.openDetailFragment(title);
    }

    public static void showRegistrationDialogFor(final InnerCityActivity ctx, final String title, final String message) {

        ctx.showRegistrationDialog(title, message);
    }

    public static void unlockPhone(final InnerCityActivity ctx) {

        ctx.restoreUnlockedState();
    }

    @Override
    public void onBackPressed() {

        // An open drawer takes priority: Back closes it and does nothing else.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {

            drawerLayout.closeDrawer(Gravity.START);
            drawerToggle.syncState();
        }
        else {

            // Back goes through the default handling only while the back stack holds entries; an
            // empty one leads to the exit question.
            if (fragmentManager.getBackStackEntryCount() > 0) {

                // Example: Home, then Favorites, then About leaves two entries; two Back presses
                // return to Home, and a third shows the exit dialog.
                super.onBackPressed();
            }
            else {

                // Ask before leaving the app from the root screen
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Exit Alert!");
                alertDialog.setMessage("Do you want to exit " + getResources().getString(R.string.app_name) + "?");
                alertDialog.setIcon(R.drawable.ic_menu_about);
                alertDialog.setCancelable(true);
                alertDialog.setNegativeButton("No", new CancelClickListener(this));
                alertDialog.setPositiveButton("Yes", new ActionClickListener(this));
                alertDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_inner_city);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fragmentManager = getSupportFragmentManager();

        // A null state means a first start; after recreation the fragment manager restores its own
        // fragments, so Home is not forced in again.
        if ( state == null ) {

            currentFragment = new HomeFragment();

            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container_layout, currentFragment, null);

            // Clears any back stack entries so Home starts as the root, with nothing for Back to
            // return to.
            popToRootFragment(fragmentManager);

            setTitleSafely(getResources().getString(R.string.home));

            fragmentTransaction.commit();
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation icon to the drawer and swaps its open and close
        // descriptions.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        databaseHelper = DatabaseHelper.getInstance(this.getApplicationContext());
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Must run before showLockedState below, otherwise the saved ringer mode would already be
        // silent.
        audioModeBackup = audioManager.getMode();
        ringerModeBackup = audioManager.getRingerMode();

        // Refresh token when the registration token is refreshed

        if (E.b(this.getApplicationContext())) {

            // Only runs when E.b returns true for the application context; the flag is stored as a
            // string and compared with "true" exactly.
            SharedPreferences settings = this.getApplicationContext().getSharedPreferences(this.getString(R.string.register_pref), MODE_PRIVATE);
            String tokenRefreshed = settings.getString(getString(R.string.register_pref_firebase_token_refreshed), "false");

            if (tokenRefreshed.equals("true")) {

                // Surrounding whitespace in the resource is trimmed so the URL is usable as the
                // request target.
                String server_rest_refresh = this.getResources().getString(R.string.server_rest_refresh).trim();

                // post token refresh to the server

                settings = this.getApplicationContext().getSharedPreferences(this.getString(R.string.register_pref), MODE_PRIVATE);
                // Missing preferences default to empty strings and are still sent in the request.
                String user_id = settings.getString(getString(R.string.register_pref_user_id), "");
                String token = settings.getString(getString(R.string.register_pref_firebase_token), "");
                String name = settings.getString(getString(R.string.register_pref_name), "");
                String email = settings.getString(getString(R.string.register_pref_email), "");
                String phone_number = settings.getString(getString(R.string.register_pref_phone_number), "");
                String country = settings.getString(getString(R.string.register_pref_country), "");

                // The response goes to TokenRefreshResponseHandler; the request is queued through
                // the VolleyManager instance built on the application context.
                TokenRefreshRequest tokenRefreshRequest = new TokenRefreshRequest(this, Request.Method.POST, server_rest_refresh, new TokenRefreshResponseHandler(this),
                        new EmptyTaskCallback(this), user_id, name, phone_number, country, email, token);
                VolleyManager.getInstance(this.getApplicationContext()).addToRequestQueue(tokenRefreshRequest);
            }
        }

        // The phone is silenced on every creation; the menu may not be inflated yet, which
        // showLockedState tolerates.
        showLockedState();

        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {

            // check for extras here

            if (extras.containsKey("UserExtraRegister")) {

                showRegistrationDialog("Registration Required!", "Please register or login to use all features");
            }
        }

        // Set the screen orientation to be used by the current activity

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.inner_city, menu);

        // The search item's action view is the SearchView; each query change or keyboard submit
        // goes to SearchQueryListener along with the item.
        MenuItem item = menu.findItem(R.id.action_search);

        // Get the SearchView and configure it
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.action_search_hint));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, item));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemID = item.getItemId();
        AlertDialog.Builder alertDialog;

        switch (itemID) {

            // Locking happens at once, with no confirmation; only unlocking asks first.
            case R.id.action_phone_enabled:

                invalidateOptionsMenu();

                showLockedState();
                break;
            case R.id.action_phone_locked:

                invalidateOptionsMenu();

                // Unlocking waits for this dialog; "Yes" hands over to StaticActionClickListener.
                alertDialog = new AlertDialog.Builder(InnerCityActivity.this);
                alertDialog.setTitle("Warning!");
                alertDialog.setMessage("" + "Are you sure you want to disable silent mode?");
                alertDialog.setIcon(R.drawable.ic_warning);
                alertDialog.setCancelable(true);
                alertDialog.setNegativeButton("No", new CancelDialogClickListener(InnerCityActivity.this));
                alertDialog.setPositiveButton("Yes", new StaticActionClickListener(InnerCityActivity.this));
                alertDialog.show();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.

        int itemID = menuItem.getItemId();
        // The menu item's own title becomes the toolbar title for the new screen.
        String title = menuItem.getTitle().toString();

        // Share and the website item only start another activity and do not assign a new screen
        // here, so the screen already shown is not committed again.
        currentFragment = null;
        if (itemID == R.id.nav_home) {

            currentFragment = new HomeFragment();
        }
        else if (itemID == R.id.nav_favorite) {

            currentFragment = new FavoritesFragment();
        }
        else  if (itemID == R.id.nav_selected) {

            currentFragment = new SelectedFragment();
        }
        else  if (itemID == R.id.nav_one) {

            currentFragment = new SectionOneFragment();
        }
        else  if (itemID == R.id.nav_two) {

            currentFragment = new SectionTwoFragment();
        }
        else if (itemID == R.id.nav_feedback) {

            currentFragment = new FeedbackFragment();
        }
        else if (itemID == R.id.nav_about) {

            currentFragment = new AboutFragment();
        }
        else if (itemID == R.id.nav_help) {

            currentFragment = new HelpFragment();
        }
        else if (itemID == R.id.nav_message_board) {

            currentFragment = new AnnouncementListFragment();
        }
        else if (itemID == R.id.nav_share) {

            // Plain-text share with subject and body taken from string resources, offered through
            // a chooser.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

            String shareBody = getResources().getString(R.string.share_body);
            String shareSubject = getResources().getString(R.string.share_subject);

            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

            try {
                startActivity(Intent.createChooser(sharingIntent, "Choose an app"));
            } catch (ActivityNotFoundException ex) {
                // Shown when no activity can take the share intent.
                Toast.makeText(this, "Choose a platform", Toast.LENGTH_SHORT).show();
            }
        }
        else if (itemID == R.id.nav_garrimex) {

            Intent developedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.developed_website)));

            // Without an app to open the link, the tap does nothing apart from closing the drawer.
            if (developedIntent.resolveActivity(getPackageManager()) != null) {

                startActivity(developedIntent);
            }
        }

        if (currentFragment != null) {

            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // The class's simple name is used as the fragment tag and, below, as the back stack
            // entry name.
            fragmentTransaction.replace(R.id.fragment_container_layout, currentFragment, currentFragment.getClass().getSimpleName());
            // fade transition
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // Home clears the stack instead of adding to it. Example: Favorites then Help push two
            // entries; picking Home pops both, so the next Back asks about exiting.
            if ( currentFragment instanceof HomeFragment) {

                popToRootFragment(fragmentManager);
            }
            else {

                fragmentTransaction.addToBackStack(currentFragment.getClass().getSimpleName());
            }

            setTitleSafely(title);

            fragmentTransaction.commit();
        }

        // close drawer when item is tapped
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
        drawerToggle.syncState();

        return true;
    }

    public final void showRegistrationDialog(String title, String message) {

        AlertDialog.Builder alertDialog;
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.ic_menu_about);
        alertDialog.setCancelable(true);
        alertDialog.setNegativeButton("Not Now", new DismissClickListener(this));
        alertDialog.setPositiveButton("Register", new RegisterClickListener(this));
        alertDialog.show();
    }

    /**
     * Popping inclusively from the bottom entry's id removes every entry on the stack; an empty
     * stack is left as it is.
     */
    public final void popToRootFragment(FragmentManager fragmentManager) {

        if (fragmentManager.getBackStackEntryCount() > 0) {

            int rootId = fragmentManager.getBackStackEntryAt(0).getId();

            if (rootId < 0) {

                // A negative id means the entry has no usable id to pop to, so it is rejected.
                throw new IllegalArgumentException("Bad id: " + rootId);
            }

            // pop everything up to and including the first back stack entry
            fragmentManager.popBackStack(rootId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public final void openDetailFragment(String title) {

        SearchResultsFragment detail = new SearchResultsFragment();
        Bundle args = new Bundle();
        // The search title reaches the results screen as the "param1" argument.
        args.putString("param1", title);
        detail.setArguments(args);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container_layout, detail, SearchResultsFragment.class.getSimpleName());
        // fade transition
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The entry has no name, so it can only be popped by Back or by popToRootFragment, which
        // pops by id.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Any exception from getSupportActionBar().setTitle(title) falls back to the activity's own title, so a title is set
     * either way.
     */
    public final void setTitleSafely(String title) {

        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception ex) {
            setTitle(title);
        }
    }

    /**
     * Restores the ringer and audio modes saved in onCreate and shows the lock item again; any
     * exception is dropped.
     */
    public final void restoreUnlockedState() {

        try {

            // The audio modes come first, so they are restored even if the menu items below are
            // missing and the lookup throws.
            audioManager.setRingerMode(ringerModeBackup);
            audioManager.setMode(audioModeBackup);

            toolbar.getMenu().findItem(R.id.action_phone_enabled).setVisible(true);
            toolbar.getMenu().findItem(R.id.action_phone_locked).setVisible(false);
        }
        catch (Exception ex) {
        }
    }

    public final void showLockedState() {

        try {

            // Mute the phone here

            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);

            // The ringer is already silent by here, so if these items are not in the menu yet and
            // findItem returns null, the mute still stands and the exception is dropped.
            toolbar.getMenu().findItem(R.id.action_phone_enabled).setVisible(false);
            toolbar.getMenu().findItem(R.id.action_phone_locked).setVisible(true);
        }
        catch (Exception ex) {
        }
    }

    /**
     * Runs the cleanup only when the activity is really finishing, not on a rotation or other
     * configuration change.
     */
    public void onDestroy() {

        // clean up resources when the activity is fully destroyed or killed to free memory

        if ( !(isChangingConfigurations()) && isFinishing()) {

            if (null != databaseHelper) {

                databaseHelper.close();
            }

            restoreUnlockedState();
        }

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Leaving the screen always puts the user's ringer and audio modes back.
        restoreUnlockedState();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The updater is posted to the UI thread after each resume, and the full-sensor
        // orientation is set again below.
        runOnUiThread(new ActivityUpdater(this));

        // Set the screen orientation to be used by the current activity

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onStart() {

        super.onStart();

        // Gets the helper again, since onStop closed the previous one.
        databaseHelper = DatabaseHelper.getInstance(this.getApplicationContext());
    }

    @Override
    public void onStop() {

        // Closed before the superclass stops the activity; onStart fetches it again on return.
        if (null != databaseHelper) {

            databaseHelper.close();
        }

        super.onStop();
    }
}
