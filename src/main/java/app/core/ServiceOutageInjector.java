/*
 * Supplies the service outage activity's service builder; the static method assigns it to the
 * mServiceBuilder field.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceoutage.ServiceOutageActivity;

public final class ServiceOutageInjector implements MembersInjector<ServiceOutageActivity> {
    public static void injectServiceBuilder(ServiceOutageActivity serviceOutageActivity, ServiceBuilder serviceBuilder) {
        serviceOutageActivity.mServiceBuilder = serviceBuilder;
    }
}
