package app.core;

import android.graphics.drawable.Drawable;

/**
 * The router's error screen: its texts by the error that the opening screen handed on, and a back
 * button to the router screen it came from.
 */
public interface HgwErrorFeedbackContract {

    interface View extends MvpContract.ContractView<Presenter> {
        void showError(String errorCode, Throwable throwable, String errorText);

        Drawable getErrorIcon();

        CharSequence getRetryButtonText(LanguageService languageService);

        CharSequence getSecondaryText(LanguageService languageService);

        CharSequence getTertiaryText(LanguageService languageService);

        CharSequence getRetryActionText(LanguageService languageService);
    }

    interface Presenter extends MvpContract.ContractPresenter {
        void retry();
    }
}
