/*
 * Builds list rows for the hymns of a section: a number button, the title, a lyrics preview, a
 * favourite icon and a navigate-next icon. As in the other adapters, a row is inflated only when
 * no recycled view is offered, and its child views are cached in a ViewHolder kept as the view's
 * tag. rowView and holder are reassigned on every getView call. Any exception while filling a row
 * is swallowed, so a bad item yields a partly filled row instead of a crash.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrimex.innercity.R;

import app.model.SectionHymn;

import java.util.List;

public class SectionHymnAdapter extends ArrayAdapter<SectionHymn>{

    // the last row view and holder handled by getView
    public View rowView;
    public ViewHolder holder;
    public Context context;

    public SectionHymnAdapter(Context context, List<SectionHymn> hymns)
    {
        super(context, R.layout.list_view_section_selected_item, hymns);
        this.context = context;
    }

    // view holder class
    private static class ViewHolder {
        public Button numberButton;
        public TextView titleView;
        public TextView previewView;
        public ImageView favoriteImage;
        public ImageView nextImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SectionHymn sectionHymn = getItem(position);

        if (convertView == null)
        {
            // Create inflater
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the view
            rowView = inflater.inflate(R.layout.list_view_section_selected_item, parent, false);
            // Create ViewHolder
            holder = new ViewHolder();
            holder.numberButton = (Button) rowView.findViewById(R.id.buttonSectionHymnNumber);
            // Passing null clears the button's text transformation, such as all-caps styling, so
            // the hymn number is shown exactly as given.
            holder.numberButton.setTransformationMethod(null);
            holder.titleView = (TextView) rowView.findViewById(R.id.textViewSectionHymnTitle);
            holder.previewView = (TextView) rowView.findViewById(R.id.textViewSectionHymnPreview);
            holder.favoriteImage = (ImageView) rowView.findViewById(R.id.imageViewSectionHymnFavorite);
            holder.nextImage = (ImageView) rowView.findViewById(R.id.imageViewSectionHymnNavigateNext);
            // Set RowView tag
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        // Every widget is set on every call, so a recycled row never keeps the text or icons of
        // the hymn it showed before.
        try {
            // fill the row
            holder.numberButton.setText(sectionHymn.hymnNumber);
            holder.titleView.setText(sectionHymn.hymnTitle);
            holder.previewView.setText(sectionHymn.hymnLyrics);
            // Both branches set an image: favourites get the filled heart, the others the outline,
            // so a recycled row never keeps the previous hymn's state.
            if(sectionHymn.favorite)
                holder.favoriteImage.setImageResource(R.drawable.ic_favorite);
            else
                holder.favoriteImage.setImageResource(R.drawable.ic_favorite_border);
            holder.nextImage.setImageResource(R.drawable.ic_navigate_next);
        }
        catch (Exception e)
        {
            // ignore errors while filling the row
        }
        return rowView;
    }
}
