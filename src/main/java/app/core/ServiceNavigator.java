/*
 * Starts activities for the services screen from the router's context: the service detail built by
 * the service builder, the add-service flow from the factory, and a deep link opened in the
 * provider's deep-link class. Each method builds one Intent and starts it right away.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

public final class ServiceNavigator extends BaseRouter implements ServicesContracts.ServicesRouter {

    protected IServiceBuilder serviceBuilder;
    protected ConsentRouterFactory launcher;
    protected IDeepLinkManager deepLinkProvider;

    public ServiceNavigator(final Context context,
                            final IServiceBuilder serviceBuilder,
                            final ConsentRouterFactory launcher,
                            final IDeepLinkManager deepLinkProvider) {
        super(context);
        this.serviceBuilder = serviceBuilder;
        this.launcher = launcher;
        this.deepLinkProvider = deepLinkProvider;
    }

    @Override
    public final void openServiceDetail(final String id,
                                        final ProductCategory filter,
                                        final ServicePrivilege userRole,
                                        final ManageableAsset asset) {
        // The service builder picks the target from the role, category filter, id and asset.
        final Intent intent = serviceBuilder.createContactIntentForRole(mContext, filter, id, userRole, asset);
        mContext.startActivity(intent);
    }

    @Override
    public final void openAddServiceFlow(final boolean hasServices) {
        Intent intent = launcher.createIntent(mContext);

        // When services already exist, the flow is marked to return and is started for a result
        // with request code 1. This needs the context to be an Activity, or the cast throws
        // ClassCastException.
        if (hasServices) {
            intent.putExtra("addNewServiceWithReturnFlow", true);
            // setFlags replaces the whole flag set, so 0 clears any flags the factory put on the
            // intent.
            intent.setFlags(0);
            ((Activity) mContext).startActivityForResult(intent, 1);
        } else {
            mContext.startActivity(intent);
        }
    }

    @Override public final void openDeepLink(final String deepLink) {
        // A null or empty link returns early, so Uri.parse never receives one.
        if ((deepLink == null) || (deepLink.isEmpty())) {
            return;
        }

        // The link becomes the intent data with the default and browsable categories, and the
        // extras set ClearBackStack to true and IsDeeplinkFromApp to false for the receiving
        // activity.
        final Intent nextIntent =
                new Intent(mContext, deepLinkProvider.provideDeepLinkClass())
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(deepLink))
                        .putExtra("DeepLinkHelper.Param.ClearBackStack", true)
                        .putExtra("DeepLinkHelper.Param.IsDeeplinkFromApp", false);

        mContext.startActivity(nextIntent);
    }
}
