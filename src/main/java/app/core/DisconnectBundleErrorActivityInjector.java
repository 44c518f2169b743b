/*
 * A single static setter that writes a ServiceBuilder straight into a
 * DisconnectBundleErrorActivity's mServiceBuilder field, with no null check and no state of its
 * own.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;

public final class DisconnectBundleErrorActivityInjector implements MembersInjector<DisconnectBundleErrorActivity> {

    public static void injectServiceBuilder(DisconnectBundleErrorActivity disconnectBundleErrorActivity, ServiceBuilder serviceBuilder) {
        disconnectBundleErrorActivity.mServiceBuilder = serviceBuilder;
    }
}
