// Stand-in for the support library's ActionBar (its title), written for this app's callers.
package android.support.v7.app;

/**
 * Hands the title on to the framework action bar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
