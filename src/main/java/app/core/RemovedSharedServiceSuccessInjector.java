/*
 * Supplies the builder of the removed shared service success activity. The static injectBuilder
 * simply assigns the given builder to the activity's mBuilder field.
 */
package app.core;

import com.meldalio.oneapp.service.components.removesharedservicesuccess.RemovedSharedServiceSuccessActivity;

public final class RemovedSharedServiceSuccessInjector implements MembersInjector<RemovedSharedServiceSuccessActivity> {
    public static void injectBuilder(RemovedSharedServiceSuccessActivity removedSharedServiceSuccessActivity, ServiceBuilder builder) {
        removedSharedServiceSuccessActivity.mBuilder = builder;
    }
}
