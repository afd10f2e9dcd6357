// Stand-in for the design library's Snackbar, written for this app's callers.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A message shown at the bottom of the activity's content for a while, then removed.
 */
public class Snackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 3500L;

    /** Its layout; child 0 is the SnackbarContentLayout. */
    public final FrameLayout f;
    /** A flag the caller clears before showing; this stand-in does not read it. */
    public boolean o = true;

    private final ViewGroup parent;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        f = new FrameLayout(parent.getContext());
        f.setBackgroundColor(Color.DKGRAY);
        f.setPadding(24, 24, 24, 24);
        f.addView(new SnackbarContentLayout(parent.getContext(), text));
    }

    /** A snackbar over the content of the view's window; only LENGTH_LONG is known. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text);
    }

    /** Shows it, and removes it after the long duration. */
    public void f() {
        parent.addView(f, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        f.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(f);
            }
        }, LONG_MILLIS);
    }
}
