/*
 * Creates billing tabs, views, an e-bill view and a home fragment. It also builds Intents through
 * newIntent overloads that differ only in parameter types.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

public interface BillingNavigator {
    ScrollableTab createTab(Context context, Object obj);

    View createView(Context context);

    View createEbillView(Context context);

    BaseHomeFragment createScreen(Object obj);

    Intent newIntent(Context context, int firstValue, int secondValue, boolean flag);

    /**
     * A String argument selects the (Context, String) overload instead, since String is the more
     * specific type. Only a value statically typed as Serializable reaches this one.
     */
    Intent newIntent(Context context, Serializable screenUniqueId);

    Intent newIntent(Context context, String vinNumber);

    Intent newIntent(Context context, String billingAccountId, String identificationValue);

    Intent newIntent(Context context, String billingAccountId, String screenUniqueId, String documentId, boolean isFilterVisible, boolean isBottomNavigationVisible);
}
