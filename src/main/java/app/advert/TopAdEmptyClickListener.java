/*
 * Click handler that ignores the task passed in and does nothing when the view is tapped.
 */
package app.advert;

import android.view.View;

@SuppressWarnings("deprecation")
public class TopAdEmptyClickListener implements View.OnClickListener  {
    public TopAdEmptyClickListener(AdLoadTask task) {
    }

    @Override
    public void onClick(View view) {

    }
}
