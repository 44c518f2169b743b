/*
 * Static injection helpers for ActivationSuccessActivity, each assigning one dependency directly
 * to its activity field. The service builder goes to mBuilder and the app rating builder to
 * mAppRatingBuilder. No checks are made, so a null argument is stored as is.
 */
package app.core;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.service.components.addon.activationsuccess.ActivationSuccessActivity;

public final class ActivationSuccessMembersInjector implements MembersInjector<ActivationSuccessActivity> {
    public static void injectBuilder(ActivationSuccessActivity activationSuccessActivity, IServiceBuilder serviceNavigator) {
        activationSuccessActivity.mBuilder = serviceNavigator;
    }

    public static void injectAppRatingBuilder(ActivationSuccessActivity activationSuccessActivity, IAppRatingBuilder iAppRatingBuilder) {
        activationSuccessActivity.mAppRatingBuilder = iAppRatingBuilder;
    }
}
