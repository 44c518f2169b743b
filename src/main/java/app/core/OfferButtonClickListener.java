/*
 * Forwards a click on the offers card button to the activity's static onLinkClicked, passing the
 * activity held since construction; the clicked view itself is ignored.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The offers card button. */
public final class OfferButtonClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public OfferButtonClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onLinkClicked(activity);
    }
}
