package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.service.components.disconnectservicescard.DisconnectServicesWidget;
import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The disconnect services screen's steps outside its presenter: the confirmation card, the end of
 * the screen, and the error screen that names the services that stayed connected.
 */
public class DisconnectServicesInteractor {

    private final Context context;
    private final ServiceBuilder builder;

    public DisconnectServicesInteractor(Context context, ServiceBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    /** The confirmation card of the screen's services, answering to the screen. */
    public View createCard(DisconnectServicesContract.View host) {
        String bundleId = host.isBundle() ? host.getServiceId() : null;
        DisconnectServicesWidget card = new DisconnectServicesWidget(context, host.getProfileId(), bundleId, host.isBundle(),
                host.getBundleName(), host.getServiceIdNameMap(), null);
        card.setHostView(host);
        return card;
    }

    /** Leaves the screen with its result OK. */
    public void finishWithSuccess() {
        Activity activity = (Activity) context;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Opens the error screen that names the services that were not disconnected. */
    public void showError(List<String> failedServiceNames) {
        context.startActivity(new Intent(context, DisconnectBundleErrorActivity.class)
                .putExtra("BaseErrorActivity.Command", 1)
                .putExtra("PARAM_FAILED_SERVICE_NAME_LIST", new ArrayList<>(failedServiceNames)));
    }
}
