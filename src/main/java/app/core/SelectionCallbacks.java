/*
 * Stateless consumer shared through INSTANCE that passes each row it receives to
 * SelectBillingAccountActivity.deselectRow. The private constructor keeps INSTANCE the only
 * object.
 */
package app.core;

import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.selectbillingaccount.elements.RadioButtonRowView;

import io.reactivex.functions.Consumer;

/** Deselects each row of the account choice it is given. */
public final class SelectionCallbacks implements Consumer<RadioButtonRowView> {
    public static final SelectionCallbacks INSTANCE = new SelectionCallbacks();

    private SelectionCallbacks() {
    }

    @Override
    public void accept(RadioButtonRowView row) {
        SelectBillingAccountActivity.deselectRow(row);
    }
}
