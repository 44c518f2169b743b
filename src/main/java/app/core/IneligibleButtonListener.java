/*
 * Each click calls SeamlessConnectivityFeatureDetailsActivity's static onIneligibleButtonClick
 * with the activity given at construction; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.featuredetails.SeamlessConnectivityFeatureDetailsActivity;

/** A button of the seamless connectivity feature details screen. */
public final class IneligibleButtonListener implements View.OnClickListener {
    private final SeamlessConnectivityFeatureDetailsActivity activity;

    public IneligibleButtonListener(SeamlessConnectivityFeatureDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SeamlessConnectivityFeatureDetailsActivity.onIneligibleButtonClick(activity);
    }
}
