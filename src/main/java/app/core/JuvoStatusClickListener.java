/*
 * Forwards each click to ManageServiceActivity's static onJuvoStatusClicked, passing the activity
 * and product fixed at construction; the listener holds no other state.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
/** The loyalty status row: its status screen. */
public final class JuvoStatusClickListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;
    private final DetailedProduct product;

    public JuvoStatusClickListener(ManageServiceActivity activity, DetailedProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(android.view.View view) {
        // The clicked view is ignored; only the captured pair decides what opens.
        ManageServiceActivity.onJuvoStatusClicked(activity, product);
    }
}
