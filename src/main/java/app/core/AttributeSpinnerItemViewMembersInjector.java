/*
 * Sets a given LanguageService into an AttributeSpinnerItemView's mLanguageService field,
 * replacing any earlier value; a null argument is stored as is.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.elements.AttributeSpinnerItemView;

public final class AttributeSpinnerItemViewMembersInjector implements MembersInjector<AttributeSpinnerItemView> {
    public static void injectLanguageService(AttributeSpinnerItemView attributeSpinnerItemView, LanguageService languageService) {
        attributeSpinnerItemView.mLanguageService = languageService;
    }
}
