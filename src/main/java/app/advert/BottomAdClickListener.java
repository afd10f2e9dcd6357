/*
 * Click handler that passes the loader's context, activity and loaded advert to
 * AdActions.openAdvert, so a tap opens that advert.
 */
package app.advert;

import ads.AdActions;

import android.view.View;

public class BottomAdClickListener implements View.OnClickListener {

    public final BottomAdLoader task;

    public BottomAdClickListener(BottomAdLoader task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        AdActions.openAdvert(task.context, task.activity, task.ad);
    }
}
