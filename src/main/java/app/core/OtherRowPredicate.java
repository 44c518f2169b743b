/*
 * Selects the account rows other than the clicked one; the activity's static isOtherRow compares
 * the clicked row, fixed at construction, with each row tested.
 */
package app.core;

import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.selectbillingaccount.elements.RadioButtonRowView;

import io.reactivex.functions.Predicate;

/** Passes the rows of the account choice other than the clicked one. */
public final class OtherRowPredicate implements Predicate<RadioButtonRowView> {
    private final RadioButtonRowView clickedRow;

    public OtherRowPredicate(RadioButtonRowView clickedRow) {
        this.clickedRow = clickedRow;
    }

    @Override
    public boolean test(RadioButtonRowView row) {
        return SelectBillingAccountActivity.isOtherRow(clickedRow, row);
    }
}
