/*
 * Recurring-details router that only passes its Context to BaseRouter, adding no navigation.
 */
package app.core;

import android.content.Context;

public final class TransactionDetailViewFactory extends BaseRouter implements RecurringDetailsContract.Router {

    public TransactionDetailViewFactory(Context context) {
        super(context);
    }
}
