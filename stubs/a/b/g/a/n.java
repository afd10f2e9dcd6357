// Stand-in for the support library's FragmentManager (obfuscated name a.b.g.a.n), written for this app's callers.
package a.b.g.a;

/**
 * The one implementation is u, which is also android.support.v4.app.FragmentManager.
 */
public abstract class n {
    /** Begins a transaction. */
    public abstract A a();
}
