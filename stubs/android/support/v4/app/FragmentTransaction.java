// Stand-in for the support library's FragmentTransaction under its real name, written for this app's callers.
package android.support.v4.app;

import a.b.g.a.A;
import a.b.g.a.h;

/**
 * The same transaction as a.b.g.a.A; the one implementation is a.b.g.a.b_2.
 */
public abstract class FragmentTransaction extends A {
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    public abstract FragmentTransaction replace(int containerId, h fragment, String tag);

    public abstract FragmentTransaction setTransition(int transition);

    public abstract FragmentTransaction addToBackStack(String name);

    public abstract int commit();
}
