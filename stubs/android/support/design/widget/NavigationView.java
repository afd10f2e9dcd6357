// Stand-in for the design library's NavigationView, written for this app's callers.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;

/**
 * A list of the titles of the menu named by the layout's menu attribute (app:menu); a tapped row
 * hands its MenuItem to the listener. Items of a submenu are listed in its place.
 */
public class NavigationView extends ListView implements AdapterView.OnItemClickListener {
    private final ArrayList<MenuItem> items = new ArrayList<MenuItem>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int k = 0; k < attrs.getAttributeCount(); k++) {
            if ("menu".equals(attrs.getAttributeName(k))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(k, 0), menu);
            }
        }
        ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
        addItems(menu, titles);
        setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, titles));
        setOnItemClickListener(this);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private void addItems(Menu menu, ArrayList<CharSequence> titles) {
        for (int k = 0; k < menu.size(); k++) {
            MenuItem item = menu.getItem(k);
            if (item.hasSubMenu()) {
                addItems(item.getSubMenu(), titles);
            }
            else if (item.isVisible()) {
                items.add(item);
                titles.add(item.getTitle());
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onNavigationItemSelected(items.get(position));
        }
    }

    /** Told which item was tapped. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
