// Stand-in for the design library's Snackbar, written for this app's callers.
package android.support.design.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A message shown at the bottom of the activity's content for a while, then removed.
 */
public class Snackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 3500L;

    /** Its layout; child 0 is the SnackbarContentLayout. */
    private final FrameLayout view;

    private final ViewGroup parent;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        view.setPadding(24, 24, 24, 24);
        view.addView(new SnackbarContentLayout(parent.getContext(), text));
    }

    /** A snackbar over the content of the view's window; only LENGTH_LONG is known. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text);
    }

    /** The action button: shown with this text, or hidden when there is no text or no listener. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        TextView actionView = ((SnackbarContentLayout) view.getChildAt(0)).getActionView();
        boolean shown = !TextUtils.isEmpty(text) && listener != null;
        actionView.setText(shown ? text : null);
        actionView.setVisibility(shown ? View.VISIBLE : View.GONE);
        actionView.setOnClickListener(shown ? listener : null);
        return this;
    }

    /** Shows it, and removes it after the long duration. */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, LONG_MILLIS);
    }
}
