// Stand-in for the support library's FragmentTransaction (obfuscated name a.b.g.a.A), written for this app's callers.
package a.b.g.a;

/**
 * The one implementation is b_2, which is also android.support.v4.app.FragmentTransaction.
 */
public abstract class A {
    /** Replaces the fragment in the container with this one. */
    public abstract A a(int containerId, h fragment, String tag);

    /** Adds the transaction to the back stack under this name (may be null). */
    public abstract A a(String name);

    /** Runs the transaction; returns its back stack index, or -1 when not on the back stack. */
    public abstract int a();
}
