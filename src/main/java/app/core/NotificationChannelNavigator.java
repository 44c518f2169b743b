/*
 * Notification channel router that adds no navigation of its own beyond the base router.
 */
package app.core;

import android.content.Context;

public final class NotificationChannelNavigator extends BaseRouter implements NotificationChannelContract.NotificationChannelRouter {
    public NotificationChannelNavigator(Context mContext) {
        super(mContext);
    }
}
