/*
 * Settings router that obtains each target intent from the settings or app-rating builder and
 * starts it from mContext. Most targets are started without waiting for a result, but openRating
 * and openPaymentMethods start for result with request codes 1 and 2, which
 * SettingsLandingPresenter's activity-result handler checks.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;

public final class SettingsNavigator extends BaseRouter implements SettingsAndProfileContract.SettingsAndProfileRouter {
    protected final SettingBuilder settingsBuilder;
    protected final IServiceBuilder navigationBuilder;
    protected final IAppRatingBuilder appRatingBuilder;

    public SettingsNavigator(Context context, SettingBuilder settingsBuilder, IServiceBuilder navigationBuilder, IAppRatingBuilder appRatingBuilder) {
        super(context);
        this.settingsBuilder = settingsBuilder;
        this.navigationBuilder = navigationBuilder;
        this.appRatingBuilder = appRatingBuilder;
    }

    @Override
    public void openLegalDocuments() {
        mContext.startActivity(settingsBuilder.createLegalDocumentsIntent(mContext));
    }

    @Override
    public void openServiceAndBilling() {
        mContext.startActivity(settingsBuilder.createServiceAndBillingIntent(mContext));
    }

    @Override
    public void openSecurity() {
        mContext.startActivity(settingsBuilder.createSecurityIntent(mContext));
    }

    @Override
    public void openNotificationsAndConsents() {
        mContext.startActivity(settingsBuilder.createNotificationsAndConsentsIntent(mContext));
    }

    @Override
    public void openAdditionalSection() {
        Intent intent = settingsBuilder.createAdditionalSectionIntent(mContext);
        mContext.startActivity(intent);
    }

    @Override
    public void openColorTheme() {
        mContext.startActivity(appRatingBuilder.provideUserFeedbackScreen(mContext, true));
    }

    @Override
    public void openLanguage() {
        mContext.startActivity(appRatingBuilder.provideAppRatingScreen(mContext, true));
    }

    @Override
    public void openProfile() {
        mContext.startActivity(settingsBuilder.createProfileIntent(mContext));
    }

    @Override
    public void openSendFeedback() {
        mContext.startActivity(settingsBuilder.createSendFeedbackIntent(mContext));
    }

    /**
     * Needs mContext to be an Activity, since startActivityForResult is only available there, and
     * any other Context fails the cast; request code 1 ties the result to the color-theme update
     * in SettingsLandingPresenter.
     */
    @Override
    public void openRating() {
        ((Activity) mContext).startActivityForResult(settingsBuilder.createRatingIntent(mContext), 1);
    }

    /**
     * Same Activity requirement as openRating; request code 2 ties the result to the TV PIN reset
     * message shown by SettingsLandingPresenter.
     */
    @Override
    public void openPaymentMethods() {
        ((Activity) mContext).startActivityForResult(settingsBuilder.createPaymentMethodsIntent(mContext), 2);
    }
}
