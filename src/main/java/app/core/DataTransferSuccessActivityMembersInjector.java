/*
 * Static helper that writes a ServiceBuilder directly into a DataTransferSuccessActivity's
 * mBuilder field, replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.service.components.transferdata.transfersuccess.DataTransferSuccessActivity;

public final class DataTransferSuccessActivityMembersInjector implements MembersInjector<DataTransferSuccessActivity> {
    public static void injectMBuilder(DataTransferSuccessActivity dataTransferSuccessActivity, ServiceBuilder serviceBuilder) {
        dataTransferSuccessActivity.mBuilder = serviceBuilder;
    }
}
