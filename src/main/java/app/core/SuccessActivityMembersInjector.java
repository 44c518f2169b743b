package app.core;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

import app.core.mtl;

public final class SuccessActivityMembersInjector<P extends InputContracts.InputPresenter> implements mtl<BaseSuccessActivity<P>> {
    /**
     * Writes the field directly. This must run before the activity reads mLanguageService.
     */
    public static <P extends InputContracts.InputPresenter> void injectLanguageService(BaseSuccessActivity<P> instance,
                                                                                       LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }
}
