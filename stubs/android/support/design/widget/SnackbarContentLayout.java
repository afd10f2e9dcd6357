// Stand-in for the design library's SnackbarContentLayout, written for this app's callers.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A snackbar's message and its action button (hidden until an action is set).
 */
public class SnackbarContentLayout extends LinearLayout {
    private final Button actionView;

    SnackbarContentLayout(Context context, CharSequence text) {
        super(context);
        TextView messageView = new TextView(context);
        messageView.setText(text);
        messageView.setTextColor(Color.WHITE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(context);
        actionView.setVisibility(GONE);
        addView(actionView);
    }

    public Button getActionView() {
        return actionView;
    }
}
