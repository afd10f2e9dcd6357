// Stand-in for the support library's AlertDialog (obfuscated name a.b.h.a.n, its Builder a_2), written for this app's callers.
package a.b.h.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class n {

    /** The dialog builder: fill a_5, then b() builds and shows a framework AlertDialog. */
    public static class a_2 {
        public final AlertController.a_2 a_5 = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public AlertDialog b() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(a_5.f);
            builder.setMessage(a_5.h);
            builder.setIcon(a_5.c);
            builder.setCancelable(a_5.r);
            if (a_5.i != null) {
                builder.setPositiveButton(a_5.i, a_5.k);
            }
            if (a_5.l != null) {
                builder.setNegativeButton(a_5.l, a_5.n);
            }
            return builder.show();
        }
    }
}
