/*
 * Click handler for the bottom placeholder image that ignores the loader passed in and does
 * nothing when tapped.
 */
package app.advert;

import android.view.View;

@SuppressWarnings("deprecation")
public class BottomAdEmptyClickListener implements View.OnClickListener  {
    public BottomAdEmptyClickListener(BottomAdLoader task) {
    }

    @Override
    public void onClick(View view) {

    }
}
