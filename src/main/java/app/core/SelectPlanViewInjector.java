/*
 * Member-injection helpers for SelectPlanView. Each static setter writes one dependency straight
 * into the matching field of the given instance: the analytics tracker, top-up builder, language
 * service or phone number tool. Each setter touches a separate field, so they can run in any
 * order.
 */
package app.core;

import com.meldalio.oneapp.payment.components.selectplan.SelectPlanView;

public final class SelectPlanViewInjector implements MembersInjector<SelectPlanView> {
    public static void setAnalyticsUtil(SelectPlanView instance, AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }

    public static void setTopupBuilder(SelectPlanView instance, PaymentBuilder topupBuilder) {
        instance.mTopupBuilder = topupBuilder;
    }

    public static void setLanguageService(SelectPlanView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void setPhoneNumberTool(SelectPlanView instance, PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }
}
