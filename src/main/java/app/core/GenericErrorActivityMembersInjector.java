/*
 * Injects the language service and the help sheet factory into a BaseGenericErrorActivity by
 * writing its fields directly. Each static method sets exactly one field. The type parameter only
 * ties the activity to its presenter type.
 */
package app.core;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

public final class GenericErrorActivityMembersInjector<T extends GenericErrorContracts.GenericErrorPresenter> implements MembersInjector<BaseGenericErrorActivity<T>> {
    public static <T extends GenericErrorContracts.GenericErrorPresenter> void injectLanguageService(BaseGenericErrorActivity<T> instance, LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }

    public static <T extends GenericErrorContracts.GenericErrorPresenter> void injectCoreBuilder(BaseGenericErrorActivity<T> instance, ContextualHelpSheetFactory mCoreBuilder) {
        instance.mCoreBuilder = mCoreBuilder;
    }
}
