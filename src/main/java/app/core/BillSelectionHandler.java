/*
 * Ties one checkbox to one checked unpaid-bill item. Every checked-state change, whether from a
 * tap or set in code, is passed with the list view and the item to
 * UnpaidBillListView.setItemChecked.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.UnpaidBillListView;
import com.meldalio.oneapp.billing.data.entity.UnpaidBill;

/** An unpaid bill's checkbox: marks the bill of the list checked or not. */
public final class BillSelectionHandler implements CompoundButton.OnCheckedChangeListener {
    private final UnpaidBillListView view;
    private final CheckedItem<UnpaidBill> item;

    public BillSelectionHandler(UnpaidBillListView view, CheckedItem<UnpaidBill> item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UnpaidBillListView.setItemChecked(view, item, isChecked);
    }
}
