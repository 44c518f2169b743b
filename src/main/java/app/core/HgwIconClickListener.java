/*
 * Forwards a tap on its view to ManageServiceActivity.onLinkRequested for the activity it was
 * built with. It holds that activity for as long as the listener lives.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The home router's icon: asks for the router's link. */
public final class HgwIconClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public HgwIconClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onLinkRequested(activity);
    }
}
