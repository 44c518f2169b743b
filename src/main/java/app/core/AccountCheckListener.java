/*
 * Forwards a billing account checkbox's change to the list view, which records whether the account
 * is checked. Each listener is bound to one list and one item when it is built.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.billing.components.unpaidbillswidget.BillingAccountListView;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo.BillingAccountData;

/** A billing account's checkbox: marks the account of the list checked or not. */
public final class AccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final BillingAccountListView view;
    private final CheckedItem<BillingAccountData> item;

    public AccountCheckListener(BillingAccountListView view, CheckedItem<BillingAccountData> item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Hands over the button's new state as it is, in both directions. The button itself is not
        // passed on.
        BillingAccountListView.setItemChecked(view, item, isChecked);
    }
}
