/*
 * Router for the inbox detail screen: navigateTo builds an intent for the link with the static
 * InboxIntentFactory.createIntent and starts it from the context held by BaseRouter.
 */
package app.core;

import android.content.Context;

public final class NotificationRouter extends BaseRouter implements NotificationInboxContract.Router {
    final ContextualHelpSheetFactory routerHelper;
    final InboxIntentFactory intentFactory;

    public NotificationRouter(Context appContext, ContextualHelpSheetFactory routerHelper, InboxIntentFactory intentFactory) {
        super(appContext);
        this.routerHelper = routerHelper;
        this.intentFactory = intentFactory;
    }

    @Override
    public final void navigateTo(String link) {
        this.mContext.startActivity(InboxIntentFactory.createIntent(this.mContext, link));
    }
}
