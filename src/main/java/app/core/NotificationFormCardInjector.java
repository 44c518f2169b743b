/*
 * Injects dependencies into a NotificationFormCardView by writing its billing navigator and
 * language service fields directly. Each setter assigns one field and does nothing else.
 */
package app.core;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;

public final class NotificationFormCardInjector implements MembersInjector<NotificationFormCardView> {
    public static void setBillingBuilder(NotificationFormCardView instance, BillingNavigator billingBuilder) {
        instance.mBillingBuilder = billingBuilder;
    }

    public static void setLanguageService(NotificationFormCardView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
