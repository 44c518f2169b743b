/*
 * Field injector for AdditionalInfoCardView. Its two static methods write the given
 * IPaymentBuilder into mBuilder and the given LanguageService into mLanguageService. Each method
 * sets only its own field.
 */
package app.core;

import com.meldalio.oneapp.payment.components.additionalinfocard.AdditionalInfoCardView;

public final class AdditionalInfoCardViewInjector implements FieldInjector<AdditionalInfoCardView> {

    public static void injectMBuilder(AdditionalInfoCardView additionalInfoCardView, IPaymentBuilder intentFactory2) {
        additionalInfoCardView.mBuilder = intentFactory2;
    }

    public static void injectMLanguageService(AdditionalInfoCardView additionalInfoCardView, LanguageService languageService) {
        additionalInfoCardView.mLanguageService = languageService;
    }
}
