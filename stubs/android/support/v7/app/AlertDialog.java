// Stand-in for the support library's AlertDialog under its real name (its Builder), written for this app's callers.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    /** The same builder as a.b.h.a.n.a_2, with the real-named setters. */
    public static class Builder extends a.b.h.a.n.a_2 {

        public Builder(Context context) {
            super(context);
        }

        public Builder setTitle(CharSequence title) {
            a_5.f = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a_5.h = message;
            return this;
        }

        public Builder setIcon(int iconId) {
            a_5.c = iconId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a_5.r = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.k = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.l = text;
            a_5.n = listener;
            return this;
        }

        public android.app.AlertDialog show() {
            return b();
        }
    }
}
