/*
 * Injects a PersonalDetailView by assigning a ProlongationRouter to mBuilder and a LanguageService
 * to mLanguageService, each through its own static method with no null check.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail.PersonalDetailView;

public final class PersonalDetailViewMembersInjector implements MembersInjector<PersonalDetailView> {
    public static void injectMBuilder(PersonalDetailView personalDetailView, ProlongationRouter prolongationRouter) {
        personalDetailView.mBuilder = prolongationRouter;
    }

    public static void injectLanguageService(PersonalDetailView personalDetailView, LanguageService languageService) {
        personalDetailView.mLanguageService = languageService;
    }
}
