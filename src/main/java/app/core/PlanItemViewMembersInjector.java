/*
 * Injects a PlanItemView's LanguageService into mLanguageService and its ProlongationRouter into
 * mCmdBuilder, one plain field assignment per static method, each overwriting the previous value.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist.elements.PlanItemView;

public final class PlanItemViewMembersInjector implements MembersInjector<PlanItemView> {
    public static void injectLanguageService(PlanItemView planItemView, LanguageService languageService) {
        planItemView.mLanguageService = languageService;
    }

    public static void injectCmdBuilder(PlanItemView planItemView, ProlongationRouter prolongationRouter) {
        planItemView.mCmdBuilder = prolongationRouter;
    }
}
