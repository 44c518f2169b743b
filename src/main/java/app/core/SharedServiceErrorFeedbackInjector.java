/*
 * Supplies the shared service error feedback activity's service builder by assigning it to its
 * mServiceBuilder field.
 */
package app.core;

import com.meldalio.oneapp.service.components.removesharedserviceerrorfeedback.SharedServiceErrorFeedbackActivity;

public final class SharedServiceErrorFeedbackInjector implements MembersInjector<SharedServiceErrorFeedbackActivity> {
    public static void injectServiceBuilder(SharedServiceErrorFeedbackActivity sharedServiceErrorFeedbackActivity, IServiceBuilder serviceBuilder) {
        sharedServiceErrorFeedbackActivity.mServiceBuilder = serviceBuilder;
    }
}
