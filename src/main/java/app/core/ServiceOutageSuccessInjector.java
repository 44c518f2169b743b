/*
 * Supplies the service outage success activity's service builder by assigning it to the
 * mServiceBuilder field.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceoutage.success.ServiceOutageSuccessActivity;

public final class ServiceOutageSuccessInjector implements MembersInjector<ServiceOutageSuccessActivity> {
    public static void injectServiceBuilder(ServiceOutageSuccessActivity serviceOutageSuccessActivity, ServiceBuilder serviceBuilder) {
        serviceOutageSuccessActivity.mServiceBuilder = serviceBuilder;
    }
}
