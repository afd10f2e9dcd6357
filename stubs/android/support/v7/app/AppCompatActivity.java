// Stand-in for the support library's AppCompatActivity, written for this app's callers.
package android.support.v7.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * A framework Activity that owns a fragment manager: the manager follows the activity's
 * lifecycle, Back pops its back stack first, and it is handed to the next instance when the
 * activity is recreated (onRetainNonConfigurationInstance). The action bar is the framework one,
 * set from a Toolbar.
 */
public class AppCompatActivity extends Activity {
    private FragmentManager fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object kept = getLastNonConfigurationInstance();
        fragments = (kept instanceof FragmentManager) ? (FragmentManager) kept : new FragmentManager();
        fragments.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.detach();
        super.onDestroy();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return fragments;
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** Uses the Toolbar as the action bar (the theme has no window action bar). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The framework action bar (the Toolbar once set), or null when the activity has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return (bar != null) ? new ActionBar(bar) : null;
    }
}
