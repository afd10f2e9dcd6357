// Stand-in for the support library's FragmentTransaction, written for this app's callers.
package android.support.v4.app;

/**
 * One transaction, and its back stack entry. The app's transactions each hold one replace; the
 * manager runs it on commit and keeps it in its back stack when it was added there.
 */
public class FragmentTransaction implements FragmentManager.BackStackEntry {
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    /** The transition; kept, not animated. */
    int transition;
    /** The back stack index, -1 when not on the back stack. */
    int index = -1;

    final FragmentManager manager;
    int containerId;
    Fragment fragment;
    boolean onBackStack;
    /** The fragment this one replaced, shown again when the record is popped. */
    Fragment replaced;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Replaces the fragment in the container with this one. */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction setTransition(int transition) {
        this.transition = transition;
        return this;
    }

    /**
     * Adds the transaction to the back stack. The name (may be null) is not kept: nothing here
     * pops by name.
     */
    public FragmentTransaction addToBackStack(String name) {
        this.onBackStack = true;
        return this;
    }

    /** Runs the transaction; returns its back stack index, or -1 when not on the back stack. */
    public int commit() {
        return manager.run(this);
    }

    @Override
    public int getId() {
        return index;
    }
}
