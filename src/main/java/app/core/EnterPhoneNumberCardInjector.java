/*
 * Static setters that write a TopUpScreens and a LanguageService straight into the matching fields
 * of an EnterPhoneNumberCardAdapter, one field per method, with no checks.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.EnterPhoneNumberCardAdapter;

public final class EnterPhoneNumberCardInjector implements MembersInjector<EnterPhoneNumberCardAdapter> {
    public static void injectTopUpBuilder(EnterPhoneNumberCardAdapter instance, TopUpScreens topUpBuilder) {
        instance.mTopUpBuilder = topUpBuilder;
    }

    public static void injectLanguageService(EnterPhoneNumberCardAdapter instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
