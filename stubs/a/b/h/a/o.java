// Stand-in for the support library's AppCompatActivity (obfuscated name a.b.h.a.o), written for this app's callers.
package a.b.h.a;

import a.b.g.a.n;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * The obfuscated names of AppCompatActivity's members.
 */
public class o extends AppCompatActivity {

    /** The fragment manager. */
    public n e() {
        return getSupportFragmentManager();
    }

    /** The action bar. */
    public ActionBar j() {
        return getSupportActionBar();
    }

    /** Uses the Toolbar as the action bar (the theme has no window action bar). */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Has the options menu built again. */
    public void h() {
        invalidateOptionsMenu();
    }
}
