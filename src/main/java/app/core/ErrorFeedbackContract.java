package app.core;

/**
 * The e-bill error feedback screen: the error of a billing account's e-bill activation, and a back
 * button to the screen it came from.
 */
public interface ErrorFeedbackContract {

    interface View extends MvpContract.ContractView<Presenter> {
        void showError(String id, Throwable throwable, String errorType);
    }

    interface Presenter extends MvpContract.ContractPresenter {
        void onBackPressed();
    }
}
