// Stand-in for the support library's FragmentManager under its real name, written for this app's callers.
package android.support.v4.app;

import a.b.g.a.n;

/**
 * The same manager as a.b.g.a.n; the one implementation is a.b.g.a.u.
 */
public abstract class FragmentManager extends n {
    public abstract FragmentTransaction beginTransaction();
}
