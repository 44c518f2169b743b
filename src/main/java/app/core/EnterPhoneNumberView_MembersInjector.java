/*
 * Injects EnterPhoneNumberView's three service fields, one static method per field, each a plain
 * assignment. The methods are independent of one another, and a field keeps its previous value
 * until its method is called.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.listitems.enterphonenumber.EnterPhoneNumberView;

public final class EnterPhoneNumberView_MembersInjector implements MembersInjector<EnterPhoneNumberView> {
    /**
     * The TopUpScreens argument is stored in the field named mTopUpBuilder.
     */
    public static void injectMTopUpBuilder(EnterPhoneNumberView enterPhoneNumberView, TopUpScreens topUpScreens) {
        enterPhoneNumberView.mTopUpBuilder = topUpScreens;
    }

    public static void injectMPhoneNumberTool(EnterPhoneNumberView enterPhoneNumberView, PhoneNumberTool phoneNumberTool) {
        enterPhoneNumberView.mPhoneNumberTool = phoneNumberTool;
    }

    /**
     * The AnalyticsTracker argument is stored in the field named mAnalyticsUtil.
     */
    public static void injectMAnalyticsUtil(EnterPhoneNumberView enterPhoneNumberView, AnalyticsTracker analyticsTracker) {
        enterPhoneNumberView.mAnalyticsUtil = analyticsTracker;
    }
}
