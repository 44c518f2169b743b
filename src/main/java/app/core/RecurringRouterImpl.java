/*
 * Navigation for the recurring top-ups screen. Details open as a new activity that carries the
 * top-up id as an extra. Contextual help opens as a bottom sheet, built by the help sheet factory
 * and shown through the fragment callback.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.topup.components.recurringdetails.RecurringDetailsActivity;

public final class RecurringRouterImpl extends BaseRouter implements RecurringContract.RecurringRouter {
    protected AppNavigator appNavigator;
    protected ContextualHelpSheetFactory helpSheetFactory;

    public RecurringRouterImpl(Context context, AppNavigator appNavigator, ContextualHelpSheetFactory contextualHelpSheetFactory) {
        super(context);
        this.appNavigator = appNavigator;
        this.helpSheetFactory = contextualHelpSheetFactory;
    }

    @Override
    public final void openDetails(String id) {
        // The activity is started from the base router's context, and no intent flags are added.
        Context context = this.mContext;
        Context context2 = this.mContext;
        Intent intent = new Intent(context2, RecurringDetailsActivity.class);
        // The id travels only as this string extra, so the receiving screen must read the same
        // key.
        intent.putExtra("RecurringDetailsActivity.EXTRA_ID", id);
        context.startActivity(intent);
    }

    @Override
    public final void openHelpSheet(ContextualHelpItem contextualHelpItem, ContextualHelpItemType contextualHelpItemType) {
        // Built with the factory's static create, passing null for the last two arguments.
        this.mFragmentCallback.openBottomSheetFragment(ContextualHelpSheetFactory.create(contextualHelpItem, contextualHelpItemType, null, null));
    }
}
