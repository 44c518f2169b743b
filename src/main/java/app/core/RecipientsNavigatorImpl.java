/*
 * A ListNavigator that adds nothing to BaseRouter; its constructor only hands the context on to
 * it.
 */
package app.core;

import android.content.Context;

public final class RecipientsNavigatorImpl extends BaseRouter implements RecipientsContract.ListNavigator {
    public RecipientsNavigatorImpl(Context context) {
        super(context);
    }
}
