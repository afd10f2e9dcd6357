// Stand-in for the support library's FragmentManager, written for this app's callers.
package android.support.v4.app;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The fragment manager. It runs transactions as soon as they are committed, keeps the back stack,
 * and moves its fragments through their hooks along with the activity (AppCompatActivity calls
 * attach, moveTo and detach). The activity hands the whole
 * manager to its next instance on rotation, so fragments and back stack survive it; the views are
 * built again in the new container when the new activity starts.
 */
public class FragmentManager {
    public static final int CREATED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;

    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    /** The back stack, oldest first. */
    final ArrayList<FragmentTransaction> backStack = new ArrayList<FragmentTransaction>();

    AppCompatActivity host;
    int state;
    int nextIndex;
    /** The fragments now in their containers. */
    final ArrayList<Fragment> added = new ArrayList<Fragment>();

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public BackStackEntry getBackStackEntryAt(int index) {
        return backStack.get(index);
    }

    /** Pops the top entry of the back stack; false when there is none. */
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        popFrom(backStack.size() - 1);
        return true;
    }

    /**
     * Pops the back stack down to the newest entry with this id, which is popped too when flags
     * has POP_BACK_STACK_INCLUSIVE. An unknown id pops nothing.
     */
    public void popBackStack(int id, int flags) {
        int bottom = backStack.size() - 1;
        while (bottom >= 0 && backStack.get(bottom).index != id) {
            bottom--;
        }
        if (bottom < 0) {
            return;
        }
        if ((flags & POP_BACK_STACK_INCLUSIVE) == 0) {
            bottom++;
        }
        if (bottom < backStack.size()) {
            popFrom(bottom);
        }
    }

    /**
     * Pops the entries from this one up. The fragment shown is detached (getActivity() gives null
     * again), and the fragment the lowest popped entry replaced is shown again.
     */
    void popFrom(int bottom) {
        FragmentTransaction lowest = backStack.get(bottom);
        while (backStack.size() > bottom) {
            backStack.remove(backStack.size() - 1);
        }
        Fragment popped = removeFrom(lowest.containerId);
        if (popped != null) {
            popped.host = null;
        }
        if (lowest.replaced != null) {
            show(lowest.replaced);
        }
    }

    /**
     * Runs a committed transaction: replaces the container's fragment, which is detached unless
     * the back stack keeps it.
     */
    int run(FragmentTransaction record) {
        Fragment old = removeFrom(record.containerId);
        if (record.onBackStack) {
            record.replaced = old;
            record.index = nextIndex++;
            backStack.add(record);
        } else if (old != null) {
            old.host = null;
        }
        record.fragment.containerId = record.containerId;
        show(record.fragment);
        return record.index;
    }

    /** Takes the activity (a new one after rotation) and attaches the kept fragments to it. */
    public void attach(AppCompatActivity activity) {
        host = activity;
        state = CREATED;
        for (Fragment fragment : new ArrayList<Fragment>(added)) {
            attachTo(fragment);
        }
    }

    /** Moves every fragment in a container to the activity's new state. */
    public void moveTo(int newState) {
        int oldState = state;
        state = newState;
        for (Fragment fragment : new ArrayList<Fragment>(added)) {
            if (oldState < STARTED && newState >= STARTED) {
                if (fragment.view == null) {
                    createView(fragment);
                }
                fragment.called = false;
                fragment.onStart();
                check(fragment);
            }
            if (oldState < RESUMED && newState >= RESUMED) {
                fragment.called = false;
                fragment.onResume();
                check(fragment);
            }
            if (oldState >= RESUMED && newState < RESUMED) {
                fragment.called = false;
                fragment.onPause();
                check(fragment);
            }
            if (oldState >= STARTED && newState < STARTED) {
                fragment.called = false;
                fragment.onStop();
                check(fragment);
            }
        }
    }

    /** The activity is destroyed: its views go with it. */
    public void detach() {
        state = 0;
        for (Fragment fragment : added) {
            fragment.view = null;
        }
    }

    /** Attaches to the host, and creates a fragment that is new or was not asked to be kept. */
    void attachTo(Fragment fragment) {
        if (fragment.host == host) {
            return;
        }
        boolean isNew = fragment.host == null;
        fragment.host = host;
        fragment.called = false;
        fragment.onAttach(host);
        check(fragment);
        if (isNew || !fragment.retainInstance) {
            fragment.called = false;
            fragment.onCreate(null);
            check(fragment);
        }
    }

    /** Puts a fragment into its container and brings it up to the activity's state. */
    void show(Fragment fragment) {
        attachTo(fragment);
        added.add(fragment);
        if (state >= STARTED) {
            createView(fragment);
            fragment.called = false;
            fragment.onStart();
            check(fragment);
        }
        if (state >= RESUMED) {
            fragment.called = false;
            fragment.onResume();
            check(fragment);
        }
    }

    /** Takes the fragment out of this container (pause, stop, view removed); returns it or null. */
    Fragment removeFrom(int containerId) {
        for (Fragment fragment : added) {
            if (fragment.containerId == containerId) {
                if (state >= RESUMED) {
                    fragment.called = false;
                    fragment.onPause();
                    check(fragment);
                }
                if (state >= STARTED) {
                    fragment.called = false;
                    fragment.onStop();
                    check(fragment);
                }
                if (fragment.view != null && fragment.view.getParent() != null) {
                    ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
                }
                fragment.view = null;
                added.remove(fragment);
                return fragment;
            }
        }
        return null;
    }

    void createView(Fragment fragment) {
        ViewGroup container = host.findViewById(fragment.containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id " + fragment.containerId);
        }
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    void check(Fragment fragment) {
        if (!fragment.called) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super");
        }
    }

    /** An entry of the back stack. */
    public interface BackStackEntry {
        int getId();
    }
}
