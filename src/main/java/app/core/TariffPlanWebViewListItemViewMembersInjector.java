/*
 * Single static setter that writes a LanguageService into the web view list item's
 * mLanguageService field without a null check; calling it again overwrites the field.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffPlanWebviewCard.TariffPlanWebViewListItemView;

public final class TariffPlanWebViewListItemViewMembersInjector implements MembersInjector<TariffPlanWebViewListItemView> {
    public static void injectLanguageService(TariffPlanWebViewListItemView tariffPlanWebViewListItemView, LanguageService languageService) {
        tariffPlanWebViewListItemView.mLanguageService = languageService;
    }
}
