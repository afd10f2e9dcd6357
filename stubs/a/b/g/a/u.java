// Stand-in for the support library's fragment manager (obfuscated name a.b.g.a.u), written for this app's callers.
package a.b.g.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The fragment manager, which is both n and FragmentManager. It runs transactions as soon as they
 * are committed, keeps the back stack, and moves its fragments through their hooks along with
 * the activity (AppCompatActivity calls attach, moveTo and detach). The activity hands the whole
 * manager to its next instance on rotation, so fragments and back stack survive it; the views are
 * built again in the new container when the new activity starts.
 */
public class u extends FragmentManager {
    public static final int CREATED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;

    /** The back stack, oldest first. */
    public ArrayList<b_2> j = new ArrayList<b_2>();

    AppCompatActivity host;
    int state;
    int nextIndex;
    /** The fragments now in their containers. */
    final ArrayList<h> added = new ArrayList<h>();

    /** A pop request: back to the entry with this name or index (flags 1: that entry too). */
    public class i {
        final String name;
        final int id;
        final int flags;

        public i(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }
    }

    @Override
    public A a() {
        return beginTransaction();
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new b_2(this);
    }

    /**
     * Pops the back stack: with neither name nor index, the top entry; otherwise down to the
     * newest entry with that name or index, which is popped too when flags has 1. An unknown
     * name or index pops nothing. The fragment shown is detached (e() gives null again), and the
     * fragment the lowest popped entry replaced is shown again.
     */
    public void a(i request, boolean allowStateLoss) {
        int bottom = j.size() - 1;
        if (request.name != null || request.id >= 0) {
            while (bottom >= 0 && !(request.id >= 0 ? j.get(bottom).m == request.id : request.name.equals(j.get(bottom).name))) {
                bottom--;
            }
            if (bottom < 0) {
                return;
            }
            if ((request.flags & 1) == 0) {
                bottom++;
            }
        }
        if (bottom < 0 || bottom >= j.size()) {
            return;
        }
        b_2 lowest = j.get(bottom);
        while (j.size() > bottom) {
            j.remove(j.size() - 1);
        }
        h popped = removeFrom(lowest.containerId);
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
    int run(b_2 record) {
        h old = removeFrom(record.containerId);
        if (record.onBackStack) {
            record.replaced = old;
            record.m = nextIndex++;
            j.add(record);
        } else if (old != null) {
            old.host = null;
        }
        record.fragment.containerId = record.containerId;
        show(record.fragment);
        return record.m;
    }

    /** Takes the activity (a new one after rotation) and attaches the kept fragments to it. */
    public void attach(AppCompatActivity activity) {
        host = activity;
        state = CREATED;
        for (h fragment : new ArrayList<h>(added)) {
            attachTo(fragment);
        }
    }

    /** Moves every fragment in a container to the activity's new state. */
    public void moveTo(int newState) {
        int oldState = state;
        state = newState;
        for (h fragment : new ArrayList<h>(added)) {
            if (oldState < STARTED && newState >= STARTED) {
                if (fragment.view == null) {
                    createView(fragment);
                }
                fragment.I = false;
                fragment.y();
                check(fragment);
            }
            if (oldState < RESUMED && newState >= RESUMED) {
                fragment.I = false;
                fragment.x();
                check(fragment);
            }
            if (oldState >= RESUMED && newState < RESUMED) {
                fragment.I = false;
                fragment.v();
                check(fragment);
            }
            if (oldState >= STARTED && newState < STARTED) {
                fragment.I = false;
                fragment.w();
                check(fragment);
            }
        }
    }

    /** The activity is destroyed: its views go with it. */
    public void detach() {
        state = 0;
        for (h fragment : added) {
            fragment.view = null;
        }
    }

    /** Attaches to the host, and creates a fragment that is new or was not asked to be kept. */
    void attachTo(h fragment) {
        if (fragment.host == host) {
            return;
        }
        boolean isNew = fragment.host == null;
        fragment.host = host;
        fragment.I = false;
        fragment.a((Context) host);
        check(fragment);
        if (isNew || !fragment.E_2) {
            fragment.I = false;
            fragment.a((Bundle) null);
            check(fragment);
        }
    }

    /** Puts a fragment into its container and brings it up to the activity's state. */
    void show(h fragment) {
        attachTo(fragment);
        added.add(fragment);
        if (state >= STARTED) {
            createView(fragment);
            fragment.I = false;
            fragment.y();
            check(fragment);
        }
        if (state >= RESUMED) {
            fragment.I = false;
            fragment.x();
            check(fragment);
        }
    }

    /** Takes the fragment out of this container (pause, stop, view removed); returns it or null. */
    h removeFrom(int containerId) {
        for (h fragment : added) {
            if (fragment.containerId == containerId) {
                if (state >= RESUMED) {
                    fragment.I = false;
                    fragment.v();
                    check(fragment);
                }
                if (state >= STARTED) {
                    fragment.I = false;
                    fragment.w();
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

    void createView(h fragment) {
        ViewGroup container = host.findViewById(fragment.containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id " + fragment.containerId);
        }
        fragment.view = fragment.a(host.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    void check(h fragment) {
        if (!fragment.I) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super");
        }
    }
}
