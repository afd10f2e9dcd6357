// Stand-in for the support library's ActionBarDrawerToggle (obfuscated name a.b.h.a.c_2), written for this app's callers.
package a.b.h.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

/**
 * The Toolbar's navigation button opens and closes the drawer; as the drawer's listener it keeps
 * the button's description (the open or close string) in step.
 */
public class c_2 implements DrawerLayout.DrawerListener, View.OnClickListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openRes;
    private final int closeRes;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        toolbar.setNavigationOnClickListener(this);
    }

    /** Syncs the navigation button with the drawer. */
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawerLayout.f(Gravity.START) ? closeRes : openRes);
    }

    @Override
    public void onClick(View view) {
        if (drawerLayout.f(Gravity.START)) {
            drawerLayout.a(Gravity.START);
        }
        else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a();
    }
}
