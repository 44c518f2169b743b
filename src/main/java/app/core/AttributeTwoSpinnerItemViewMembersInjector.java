/*
 * Stores the supplied LanguageService in an AttributeTwoSpinnerItemView's mLanguageService field,
 * overwriting whatever it held; null is stored without a check.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.elements.AttributeTwoSpinnerItemView;

public final class AttributeTwoSpinnerItemViewMembersInjector implements MembersInjector<AttributeTwoSpinnerItemView> {
    public static void injectLanguageService(AttributeTwoSpinnerItemView attributeTwoSpinnerItemView, LanguageService languageService) {
        attributeTwoSpinnerItemView.mLanguageService = languageService;
    }
}
