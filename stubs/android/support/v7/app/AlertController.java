// Stand-in for the support library's AlertController (its parameters, nested a_2), written for this app's callers.
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {

    /** What a dialog builder (a.b.h.a.n.a_2) shows. */
    public static class a_2 {
        /** icon resource id, 0 for none */
        public int c;
        /** title */
        public CharSequence f;
        /** message */
        public CharSequence h;
        /** positive button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** negative button text and listener */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** cancelable */
        public boolean r = true;
    }
}
