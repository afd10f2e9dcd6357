// Stand-in for the support library's SearchView, written for this app's callers: the framework SearchView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the framework's query callbacks on to the listener: change to a, submit to b. */
    public void setOnQueryTextListener(final c_2 listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }

    /** The query listener. */
    public interface c_2 {
        /** The text changed. */
        boolean a(String newText);

        /** The query was submitted. */
        boolean b(String query);
    }
}
