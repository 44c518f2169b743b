package app.core;

/**
 * The service feedback error screen: the base error screen's messages and retry, and a back
 * button.
 */
public final class ServiceFeedbackErrorContract {

    private ServiceFeedbackErrorContract() {
    }

    public interface Screen extends MvpContract.ContractView<Presenter> {

        CharSequence getRetryText(LanguageService languageService);

        CharSequence getBackText(LanguageService languageService);
    }

    public interface Presenter extends MvpContract.ContractPresenter {

        void onBackClicked();
    }
}
