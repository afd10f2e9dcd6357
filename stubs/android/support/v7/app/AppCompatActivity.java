// Stand-in for the support library's AppCompatActivity, written for this app's callers.
package android.support.v7.app;

import a.b.g.a.u;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/**
 * A framework Activity that owns a fragment manager (a.b.g.a.u): the manager follows the
 * activity's lifecycle, Back pops its back stack first, and it is handed to the next instance
 * when the activity is recreated (onRetainNonConfigurationInstance). The action bar is the
 * framework one, set from a Toolbar by a.b.h.a.o.
 */
public class AppCompatActivity extends Activity {
    private u fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object kept = getLastNonConfigurationInstance();
        fragments = (kept instanceof u) ? (u) kept : new u();
        fragments.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(u.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(u.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(u.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(u.CREATED);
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
        if (!fragments.j.isEmpty()) {
            fragments.a(fragments.new i(null, -1, 0), false);
        }
        else {
            super.onBackPressed();
        }
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** The framework action bar (the Toolbar once set), or null when the activity has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return (bar != null) ? new ActionBar(bar) : null;
    }
}
