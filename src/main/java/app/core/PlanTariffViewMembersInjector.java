/*
 * Injects a PlanTariffView's ProlongationRouter into mBuilder and its LanguageService into
 * mLanguageService, using separate static methods that each overwrite one field unchecked.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.tariffplan.PlanTariffView;

public final class PlanTariffViewMembersInjector implements MembersInjector<PlanTariffView> {
    public static void injectMBuilder(PlanTariffView planTariffView, ProlongationRouter prolongationRouter) {
        planTariffView.mBuilder = prolongationRouter;
    }

    public static void injectLanguageService(PlanTariffView planTariffView, LanguageService languageService) {
        planTariffView.mLanguageService = languageService;
    }
}
