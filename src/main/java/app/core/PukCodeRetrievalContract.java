package app.core;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

/**
 * The PUK (or PUK2) code of a service's SIM card, asked for on the screen and shown in a dialog.
 */
public final class PukCodeRetrievalContract {

    private PukCodeRetrievalContract() {
    }

    public interface Presenter extends MvpPresenter {

        /** Asks for the code; a failed request offers a retry. */
        void onPukCodeAction();
    }

    public interface View extends MvpView<Presenter> {

        DetailedProduct getProduct();

        /** 1 for the PUK, 2 for the PUK2. */
        int getPukType();

        void setPhoneNumber(CharSequence phoneNumber);

        void setSubmitVisible(boolean visible);

        void setSimId(CharSequence simId);

        void setSimLabel(CharSequence simLabel);

        void showSuccessDialog();

        void hideDialog();

        void showFailureSnackbar();

        /** The dialog's text: the phone number and the code. */
        void showSuccess(CharSequence phoneNumber, CharSequence code);
    }

    public interface Router extends MvpRouter {
    }
}
