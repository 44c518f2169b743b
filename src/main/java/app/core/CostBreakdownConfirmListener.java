/*
 * Routes the cost breakdown dialog's confirm click to the static
 * ManageServiceActivity.onNotificationClicked with the activity and product captured at
 * construction, so each dialog needs a listener built with its own product.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
/** The cost breakdown dialog's confirm button: the product's notification action. */
public final class CostBreakdownConfirmListener implements android.view.View.OnClickListener {

    private final ManageServiceActivity activity;
    private final DetailedProduct product;

    public CostBreakdownConfirmListener(ManageServiceActivity activity, DetailedProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(android.view.View view) {
        ManageServiceActivity.onNotificationClicked(activity, product);
    }
}
