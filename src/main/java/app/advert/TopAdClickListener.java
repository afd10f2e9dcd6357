/*
 * Click handler that opens the owning AdLoadTask's advert by passing that task's context, activity
 * and advert to AdActions.openAdvert.
 */
package app.advert;

import ads.AdActions;

import android.view.View;

@SuppressWarnings("deprecation")
public class TopAdClickListener implements View.OnClickListener {

    public final AdLoadTask owner;

    public TopAdClickListener(AdLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AdActions.openAdvert(owner.context, owner.activity, owner.advert);
    }
}
