/*
 * The confirmation router only hands the Android context to BaseRouter and adds no navigation of
 * its own.
 */
package app.core;

import android.content.Context;

public final class BankTransferConfirmRouter extends BaseRouter implements BankTransferConfirmContract.Router {

    public BankTransferConfirmRouter(final Context context) {
        super(context);
    }
}
