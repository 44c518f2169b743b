/*
 * Lets the account list report each selection change to the unpaid-bills widget's tracking.
 */
package app.core;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.BillingAccountListView;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;

/** The unpaid-bills widget's answer to a billing account (de)selected in its list. */
public final class AccountSelectionHandler implements BillingAccountListView.AccountSelectionListener {
    /**
     * The widget that receives every change this handler is told of.
     */
    private final UnpaidBillsWidget widget;

    public AccountSelectionHandler(UnpaidBillsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onSelectionChanged(boolean totalSelectionChanged) {
        // The flag saying whether the total selection changed is passed on unchanged.
        UnpaidBillsWidget.trackAccountSelection(widget, totalSelectionChanged);
    }
}
