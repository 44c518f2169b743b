/*
 * Injects the language service into a BaseSuccessActivity by assigning its mLanguageService field
 * directly. The type parameter only matches the activity's input presenter type.
 */
package app.core;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

public final class SuccessActivityMembersInjector<P extends InputContracts.InputPresenter> implements MembersInjector<BaseSuccessActivity<P>> {
    public static <P extends InputContracts.InputPresenter> void injectLanguageService(BaseSuccessActivity<P> instance,
                                                                                       LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }
}
