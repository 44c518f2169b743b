/*
 * Click listener that holds its activity and hands each click to the activity's static
 * finishActivity.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.technicaldetails;

import android.view.View;

/** The technical details screen's action button: closes the screen. */
final class ActionButtonClickListener implements View.OnClickListener {
    private final SeamlessConnectivityTechnicalDetailsActivity activity;

    /**
     * Package-private: only code of the technical details package creates it.
     */
    ActionButtonClickListener(SeamlessConnectivityTechnicalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SeamlessConnectivityTechnicalDetailsActivity.finishActivity(activity);
    }
}
