/*
 * Ties one service screen and one product to a click handler: any click on the row, whichever view
 * was clicked, goes to the activity class's static spending handler with both.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/** The service screen's actual spending row: the spending of the given product. */
public final class ActualSpendingRowClickListener implements View.OnClickListener {

    private final ManageServiceActivity activity;
    /**
     * Fixed at construction, so a row that comes to show a different product needs a new listener.
     */
    private final DetailedProduct product;

    public ActualSpendingRowClickListener(ManageServiceActivity activity, DetailedProduct product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        ManageServiceActivity.onActualSpendingClicked(activity, product);
    }
}
