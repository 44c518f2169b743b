/*
 * Forwards selection changes from the unpaid-bill list to the widget it was built with. Each
 * change passes the bill, and whether the total selection changed, to
 * UnpaidBillsWidget.trackBillSelection.
 */
package app.core;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillListView;
import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillsWidget;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

/** The unpaid-bills widget's answer to a bill (de)selected in its list. */
public final class BillSelectionCallback implements UnpaidBillListView.BillSelectionListener {
    private final UnpaidBillsWidget widget;

    public BillSelectionCallback(UnpaidBillsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onSelectionChanged(UnpaidBill bill, boolean totalSelectionChanged) {
        UnpaidBillsWidget.trackBillSelection(widget, bill, totalSelectionChanged);
    }
}
