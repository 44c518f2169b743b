/*
 * Each click calls the static ManageServiceActivity.onCheckClicked with the activity captured at
 * construction; the clicked view is not passed on.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

/** The router's review-consent row. */
public final class ReviewConsentClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;

    public ReviewConsentClickListener(ManageServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onCheckClicked(activity);
    }
}
