/*
 * Starts activities for the notification details screen from the context held by BaseRouter, in
 * one of three ways: from a URL through ContextualHelpSheetFactory.createIntent, from a ready
 * Intent, or from a class name looked up at run time.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityNavigator extends BaseRouter implements NotificationDetailsContract.Navigator {
    final ContextualHelpSheetFactory routerHelper;

    public ActivityNavigator(Context context, ContextualHelpSheetFactory routerHelper) {
        super(context);
        this.routerHelper = routerHelper;
    }

    @Override
    public final void navigateTo(String url) {
        this.mContext.startActivity(ContextualHelpSheetFactory.createIntent(this.mContext, url));
    }

    @Override
    public final void startActivity(Intent intent) {
        this.mContext.startActivity(intent);
    }

    @Override
    public final void navigateToClass(String className, Object intentTransferData) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException for an unknown name, and that exception
        // passes to the caller; a non-null intentTransferData must be a Bundle, or the cast below
        // throws ClassCastException.
        Intent intent = new Intent(this.mContext, Class.forName(className));
        if (intentTransferData != null) {
            intent.putExtras((Bundle) intentTransferData);
        }
        this.mContext.startActivity(intent);
    }
}
