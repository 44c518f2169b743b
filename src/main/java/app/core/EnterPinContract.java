package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;

/**
 * The entry of a one-time PIN sent by SMS or e-mail: the PIN is checked by the backend, which
 * answers a session (login, auto-login) or a new account (registration); the start screen of a
 * signed-in user follows. A deep link can bring the PIN along ("pin").
 */
public interface EnterPinContract {

    String EXTRA_ADDRESS = "EnterPin.address";

    interface View extends MvpView<Presenter> {
        RequestPinTypes.PinChannel getOtpChannel();

        RequestPinTypes.PinFlow getPinFlow();

        void onOtpSent(String otp);

        EditTextView getInputField();

        SubmitButton getSubmitButton();

        ValidationInstruction getValidationInstruction();

        void setCopyText(CharSequence copy);

        void setInputError(CharSequence error);

        void clearInputFocus();

        void setResendEnabled(boolean enabled);

        void resetInput();

        boolean isDiscoverServices();

        boolean isAddNewServiceWithReturnFlow();

        void returnAddNewServiceResult(Boolean isAddSuccessful);

        /** Where the PIN was sent: the phone number or e-mail address of the request. */
        String getAddress();
    }

    /** The auto-login entry, which the user may skip. */
    interface AutoLoginView extends View {
        void hideSkipButton();
    }

    interface Presenter extends MvpPresenter {
        void onDeepLinkPin(String pin);

        void resendOtp();

        void skipAutoLogin();

        void onPinVerified(String address);

        void onPinRefused(Throwable error);

        void onPinResent();
    }

    interface Router extends MvpRouter {
        void openNextScreen();

        void openLoginMethodSelector();
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void verifyPin(RequestPinTypes.PinFlow flow, String address, String pin);

        void resendPin(RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address);
    }
}
