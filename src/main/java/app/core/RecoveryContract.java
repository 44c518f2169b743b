/*
 * Groups the MVP interfaces of the recovery input screen. The view exposes the form parts and flow
 * flags. The interactor fetches by the entered text and reports back through the presenter's
 * onSuccess and onError.
 */
package app.core;

public final class RecoveryContract {

    public interface RecoveryInteractor extends BaseInteractor<RecoveryPresenter> {
        void fetchUsername(String username);
    }

    public interface RecoveryPresenter extends MvpPresenter {
        /**
         * Supplies the transformer that the interactor applies around each fetch request.
         */
        LoaderTransformer createLoader();

        void onBackClick();

        void onError(Throwable error);

        void onSuccess();

        void refreshForm();
    }

    public interface RecoveryRouter extends MvpRouter {
        void openRecoveryFeedback();

        void openRecoveryLanding();

        void openRecoveryMethodSelector(boolean isAddNewService);

        void openRecoveryPasswordScreen(boolean isAddNewService);
    }

    public interface RecoveryView extends MvpView<RecoveryPresenter> {
        ErrorDialog getErrorDialog();

        FormButton getInputField();

        boolean isAddNewService();

        boolean isRecoveryInProgress();

        void setForgottenUsernameVisible(boolean visible);
    }
}
