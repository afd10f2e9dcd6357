/*
 * Turns an array of HymnSection objects into list rows, each showing a section title, a "Hymns in
 * section:" line and a navigate-next icon. getView inflates the row layout only when the list
 * passes no recycled view. It caches the child views in a ViewHolder stored as the row's tag, so a
 * recycled row skips the findViewById lookups. The public rowView and holder fields are
 * overwritten on every call and hold only the most recently built row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrimex.innercity.R;

import app.model.HymnSection;

public class SectionAdapter extends ArrayAdapter<HymnSection> {

    // the last row view and holder handled by getView
    public View rowView;
    public ViewHolder holder;
    public Context context;

    public SectionAdapter(Context context, HymnSection[] sections)
    {
        super(context, R.layout.list_view_sections, sections);
        this.context = context;
    }

    // view holder class
    private static class ViewHolder {
        public TextView titleView;
        public TextView hymnsView;
        public ImageView nextImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        HymnSection section = getItem(position);

        if (convertView == null)
        {
            // Create inflater
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the view
            rowView = inflater.inflate(R.layout.list_view_sections, parent, false);
            // Create ViewHolder
            holder = new ViewHolder();
            holder.titleView = (TextView) rowView.findViewById(R.id.textViewSectionsTitle);
            holder.hymnsView = (TextView) rowView.findViewById(R.id.textViewSectionsHymns);
            holder.nextImage = (ImageView) rowView.findViewById(R.id.imageViewNavigateNext);
            // Set RowView tag
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            // The cast relies on the tag set when the row was inflated above, and it sits outside
            // the try block.
            holder = (ViewHolder) rowView.getTag();
        }

        // A null section or a missing child view throws inside this block; the exception is
        // swallowed and the row comes back unfilled or half filled.
        try {
            // collect the data for each attribute
            String sectionTitle = section.sectionTitle;
            // Example: a sectionHymns of 12 gives "Hymns in section: 12"; string concatenation
            // turns a null into the text "null".
            String hymnsInSection = "Hymns in section: " + section.sectionHymns;

            holder.titleView.setText(sectionTitle);
            holder.hymnsView.setText(hymnsInSection);
            holder.nextImage.setImageResource(R.drawable.ic_navigate_next);
        }
        catch (Exception e)
        {
            // ignore errors while filling the row
        }
        return rowView;
    }
}
