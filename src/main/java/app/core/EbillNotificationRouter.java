/*
 * Navigator for the ebill notification screen; it keeps the given HomeBuilder in a private field
 * and declares no methods of its own.
 */
package app.core;

import android.content.Context;

public final class EbillNotificationRouter extends BaseRouter implements EbillSuccessFeedbackContract.EbillNotificationNavigator {
    private final HomeBuilder router;

    public EbillNotificationRouter(Context context, HomeBuilder homeBuilder) {
        super(context);
        this.router = homeBuilder;
    }
}
