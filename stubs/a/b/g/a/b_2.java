// Stand-in for the support library's back stack record (obfuscated name a.b.g.a.b_2), written for this app's callers.
package a.b.g.a;

import android.support.v4.app.FragmentTransaction;

/**
 * One transaction, which is both A and FragmentTransaction. The app's transactions each hold one
 * replace; u runs it on commit and keeps it in its back stack when it was added there.
 */
public class b_2 extends FragmentTransaction {
    /** The transition (4099 fade); kept, not animated. */
    public int g;
    /** The back stack index, -1 when not on the back stack. */
    public int m = -1;

    final u manager;
    int containerId;
    h fragment;
    boolean onBackStack;
    String name;
    /** The fragment this one replaced, shown again when the record is popped. */
    h replaced;

    b_2(u manager) {
        this.manager = manager;
    }

    @Override
    public A a(int containerId, h fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    @Override
    public A a(String name) {
        this.onBackStack = true;
        this.name = name;
        return this;
    }

    @Override
    public int a() {
        return manager.run(this);
    }

    @Override
    public FragmentTransaction replace(int containerId, h fragment, String tag) {
        a(containerId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction setTransition(int transition) {
        g = transition;
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        a(name);
        return this;
    }

    @Override
    public int commit() {
        return a();
    }
}
