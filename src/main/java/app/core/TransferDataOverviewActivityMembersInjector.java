/*
 * Static setters that put an IServiceBuilder and a LanguageService into a
 * TransferDataOverviewActivity. They share no state and have no required order, and each call
 * replaces the reference the field held before.
 */
package app.core;

import com.meldalio.oneapp.service.components.transferdata.transferdataoverview.TransferDataOverviewActivity;

/**
 * Both fields are set by plain assignment, and mServiceBuilder takes a IServiceBuilder.
 */
public final class TransferDataOverviewActivityMembersInjector implements MembersInjector<TransferDataOverviewActivity> {
    public static void injectMServiceBuilder(TransferDataOverviewActivity transferDataOverviewActivity, IServiceBuilder serviceNavigator3) {
        transferDataOverviewActivity.mServiceBuilder = serviceNavigator3;
    }

    public static void injectMLanguageService(TransferDataOverviewActivity transferDataOverviewActivity, LanguageService languageService) {
        transferDataOverviewActivity.mLanguageService = languageService;
    }
}
