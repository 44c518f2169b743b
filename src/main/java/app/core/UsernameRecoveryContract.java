/*
 * Groups the MVP interfaces of the username recovery screen. The interactor submits the username
 * and exposes the customer support settings, the presenter takes back the result, and the router
 * opens the support dialog, the login screen or the success screen.
 */
package app.core;

public final class UsernameRecoveryContract {

    public interface UsernameRecoveryInteractor extends BaseInteractor<UsernameRecoveryPresenter> {
        String getCustomerSupportNumber();

        boolean isCustomerSupportEnabled();

        void submitUsername(String username);
    }

    public interface UsernameRecoveryPresenter extends MvpPresenter {
        LoaderTransformer createLoader();

        void onCustomerSupportClick();

        void onError(Throwable error);

        void onSuccess();

        void refreshForm();
    }

    public interface UsernameRecoveryRouter extends MvpRouter {
        void openCustomerSupportDialog(boolean enabled);

        void openLoginScreen();

        /**
         * UsernameRecoveryPresenterImpl passes the customer support number here.
         */
        void openSuccessScreen(String number);
    }

    public interface UsernameRecoveryView extends MvpView<UsernameRecoveryPresenter> {
        FormButton getSubmitButton();

        ErrorDialog getUsernameField();

        boolean hasCustomerSupport();

        void hideKeyboard();

        boolean isInputValid();

        void showProgress();
    }
}
