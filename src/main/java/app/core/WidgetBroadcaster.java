/*
 * Widget router that turns each request into a system broadcast. The widget builder supplies the
 * intent for update, remote views, remote-views refresh, reset or close, and the router's context
 * sends it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public final class WidgetBroadcaster extends BaseRouter implements WidgetContract.WidgetRouter {
    protected AppWidgetBuilder intentBuilder;

    public WidgetBroadcaster(Context context, AppWidgetBuilder appWidgetUtil) {
        super(context);
        this.intentBuilder = appWidgetUtil;
    }

    @Override
    public final void broadcastUpdate(String accountId) {
        this.mContext.sendBroadcast(this.intentBuilder.buildUpdateIntent(this.mContext, accountId));
    }

    @Override
    public final void broadcastRemoteViews(String stateId, RemoteViews view) {
        Intent intent = this.intentBuilder.buildRemoteViewsIntent(this.mContext, stateId);
        // The RemoteViews travel as the remoteView extra, so receivers must read that key; it is
        // added after the intent is built and before sending.
        intent.putExtra("remoteView", view);
        this.mContext.sendBroadcast(intent);
    }

    @Override
    public final void broadcastRemoteViewsRefresh(String stateId, RemoteViews view) {
        Intent intent = this.intentBuilder.buildRemoteViewsRefreshIntent(this.mContext, stateId);
        // Uses the same remoteView key as broadcastRemoteViews, but on the refresh intent.
        intent.putExtra("remoteView", view);
        this.mContext.sendBroadcast(intent);
    }

    @Override
    public final void broadcastReset() {
        Intent intent = this.intentBuilder.buildResetIntent(this.mContext);
        this.mContext.sendBroadcast(intent);
    }

    @Override
    public final void broadcastClose() {
        this.mContext.sendBroadcast(this.intentBuilder.buildCloseIntent(this.mContext));
    }
}
