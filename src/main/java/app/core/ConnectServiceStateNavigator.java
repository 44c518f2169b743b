/*
 * Implements the service-state listener by turning a selected service into an intent from
 * PrivacyConsentStore and starting it from mContext. The boolean picks between a plain start and a
 * start for a result.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;

import app.core.RequestPinContract.ConnectServiceStateListener;

/* Opens the screen for the chosen service,
 * waiting for a result when the add-new-service flow is active. */
public final class ConnectServiceStateNavigator extends BaseNavigator implements ConnectServiceStateListener {

    public ConnectServiceStateNavigator(Context context, PrivacyConsentStore serviceBuilder) {
        super(context, serviceBuilder);
    }

    @Override
    public final void onServiceStateChanged(ConnectService service, boolean isAddNewServiceFlow) {
        if (isAddNewServiceFlow) {
            Intent serviceIntent = PrivacyConsentStore.createServiceIntent(mContext, service);
            // Any flags that createServiceIntent set are cleared and the return-flow extra is
            // added. The cast below requires mContext to be an Activity, and the result comes back
            // under request code 1.
            serviceIntent = serviceIntent.setFlags(0).putExtra("addNewServiceWithReturnFlow", true);
            ((Activity) mContext).startActivityForResult(serviceIntent, 1);
        } else {
            mContext.startActivity(PrivacyConsentStore.createServiceIntent(mContext, service));
        }
    }
}
