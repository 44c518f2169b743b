/*
 * Field injection helpers for EnterMobilePhoneNumberActivity. Each static method writes one
 * dependency, either the billing navigator or the language service, straight into the activity's
 * field, so the activity instance must already exist when they run.
 */
package app.core;

import com.meldalio.oneapp.billing.components.EnterIdentification.EnterMobilePhoneNumberActivity;

public final class EnterMobilePhoneNumberActivityMembersInjector implements MembersInjector<EnterMobilePhoneNumberActivity> {
    public static void injectBillingBuilder(EnterMobilePhoneNumberActivity enterMobilePhoneNumberActivity, BillingNavigator billingNavigator) {
        enterMobilePhoneNumberActivity.mBillingBuilder = billingNavigator;
    }

    public static void injectLanguageService(EnterMobilePhoneNumberActivity enterMobilePhoneNumberActivity, LanguageService languageService) {
        enterMobilePhoneNumberActivity.mLanguageService = languageService;
    }
}
