package app.core;

import android.text.TextWatcher;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;

/**
 * The request of a one-time PIN: a phone number (SMS) or an e-mail address is sent to the backend,
 * which sends the PIN there; the PIN entry of the same flow and channel follows.
 */
public interface RequestPinContract {

    interface View extends MvpView<Presenter> {
        RequestPinTypes.PinChannel getPinChannel();

        RequestPinTypes.PinFlow getPinFlow();

        void addInputTextWatcher(TextWatcher watcher);

        EditTextView getInputField();

        SubmitButton getSubmitButton();

        ValidationInstruction getValidationInstruction();

        boolean isDiscoverServices();

        boolean isAddNewServiceWithReturnFlow();

        void onInstructionText(CharSequence text);

        void onOtpTextChanged(String otp);
    }

    /** The auto-login request, whose number comes from the mobile network. */
    interface RequestPinView extends View {
        void hideSkipButton();
    }

    interface Presenter extends MvpPresenter {
        /** Fills in the number the network named and, when the settings say so, requests at once. */
        void prefill(String msisdn);

        void skip();

        void onPinRequested(String address);

        void onPinRequestFailed(Throwable error);
    }

    interface Router extends MvpRouter {
        void openEnterPin(RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address,
                boolean discoverServices, boolean returnFlow);

        void openLoginMethodSelector();
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void requestPin(RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address);
    }
}
