/*
 * Supplies the two dependencies of the seamless activation success activity through separate
 * static methods. Each one assigns a single field: the service builder or the app rating builder.
 * The two calls are independent, so they may run in either order.
 */
package app.core;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.service.components.seamlessactivationsuccess.SeamlessActivationSuccessActivity;

public final class SeamlessActivationSuccessInjector implements MembersInjector<SeamlessActivationSuccessActivity> {
    public static void injectBuilder(SeamlessActivationSuccessActivity seamlessActivationSuccessActivity, IServiceBuilder mBuilder) {
        seamlessActivationSuccessActivity.mBuilder = mBuilder;

    }

    /**
     * Sets only the app rating builder, leaving the service builder field as it is.
     */
    public static void injectAppRatingBuilder(SeamlessActivationSuccessActivity seamlessActivationSuccessActivity, IAppRatingBuilder iAppRatingBuilder) {
        seamlessActivationSuccessActivity.mAppRatingBuilder = iAppRatingBuilder;
    }
}
