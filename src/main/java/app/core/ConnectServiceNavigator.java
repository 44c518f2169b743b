/*
 * Routes the connect-service flow to its result screens by starting activities from the router's
 * context. The intents come from PrivacyConsentStore's static factories: one for a single
 * connected service number, and one for the lists of added and non-connected services.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public final class ConnectServiceNavigator extends BaseRouter implements ConnectServiceContract.ConnectServiceRouter {

    protected final PrivacyConsentStore authBuilder;

    public ConnectServiceNavigator(Context context, PrivacyConsentStore builder) {
        super(context);
        authBuilder = builder;
    }

    @Override
    public final void openConnectedService(String serviceNumber) {
        mContext.startActivity(PrivacyConsentStore.createServiceIntent(mContext, serviceNumber));
    }

    @Override
    public final void showAddedServices(List<IManageableAsset> added, List<IManageableAsset> nonConnected) {
        Intent intent = PrivacyConsentStore.createServicesIntent(mContext, added, nonConnected);
        mContext.startActivity(intent);
    }
}
