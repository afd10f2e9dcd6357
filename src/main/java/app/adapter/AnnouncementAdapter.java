package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrimex.innercity.R;

import app.model.Announcement;

import java.util.List;

/**
 * Adapter that fills one announcement row per list item, reusing recycled row views through a
 * holder stored in each row's tag.
 */
public class AnnouncementAdapter extends ArrayAdapter<Announcement> {

    // the last row view and holder handled by getView
    public View rowView;
    public ViewHolder holder;
    public Context context;

    /**
     * The layout id given to the superclass is the same one inflated in getView.
     */
    public AnnouncementAdapter(Context context, List<Announcement> announcements)
    {
        super(context, R.layout.list_view_announcement_item, announcements);
        this.context = context;
    }

    // view holder class
    private static class ViewHolder {
        public TextView titleView;
        public TextView textView;
        public ImageView statusImage;
        public ImageView nextImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Announcement announcement = getItem(position);

        // A null convertView means no recycled row is available, so the row is inflated and its
        // child views looked up once. A recycled row already carries its holder in its tag.
        if (convertView == null)
        {
            // Create inflater
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the view
            rowView = inflater.inflate(R.layout.list_view_announcement_item, parent, false);
            // Create ViewHolder
            holder = new ViewHolder();
            holder.titleView = (TextView) rowView.findViewById(R.id.textViewAnnouncementTitle);
            holder.textView = (TextView) rowView.findViewById(R.id.textViewAnnouncementText);
            holder.statusImage = (ImageView) rowView.findViewById(R.id.imageViewAnnouncementStatus);
            holder.nextImage = (ImageView) rowView.findViewById(R.id.imageViewAnnouncementNext);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        // Any exception while filling, such as a null announcement, is swallowed and the row is
        // still returned.
        try {
            // fill the row
            holder.titleView.setText(
                    announcement.title);
            holder.textView.setText(
                    announcement.body);
            // A read value of 0 marks the announcement as unread and shows the new icon, also on a
            // recycled row whose icon a read announcement hid.
            if(announcement.read == 0) {
                holder.statusImage.setImageResource(R.drawable.ic_announcement_new);
                holder.statusImage.setVisibility(View.VISIBLE);
            } else
                holder.statusImage.setVisibility(View.GONE);
            holder.nextImage.setImageResource(R.drawable.ic_navigate_next);
        }
        catch (Exception e)
        {
            // ignore errors while filling the row
        }
        return rowView;
    }
}
