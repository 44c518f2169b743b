/*
 * Declares the contracts for a PIN-creation screen. The view exposes the PIN form field, channel,
 * connect type and text controls. The interactor creates a PIN, or a PIN context, as streams of
 * CreatePinResponse, and can clear a PIN. The presenter reacts to a saved PIN and shows state or
 * errors per channel. PinScreenListener routes between PIN screens, and PinScreen is what a host
 * screen offers for text, keyboard and closing.
 */
package app.core;

import android.text.TextWatcher;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;
import com.meldalio.oneapp.core.data.entity.Pin;

public final class PinContracts {

    public interface PinPresenter extends BaseInteractor<PinInteractor> {
        void onPinSaved(Pin pin, boolean saveAsAlias);

        void showPinState(OtpConfig.Channel pinConnectType, String text, boolean enableFormInput);

        void showPinError(OtpConfig.Channel pinConnectType, String errorText);
    }

    public interface PinInteractor extends BasePinContract.Interactor {
        RxStream<CreatePinResponse> createPin(Pin pin, boolean saveAsAlias);

        RxStream<CreatePinResponse> createPinContext(Pin.Context pinContext);

        void clearPin();
    }

    public interface PinView extends MvpView<PinInteractor> {
        FormButton getPinFormField();

        ErrorDialog getPinFormModel();

        OtpConfig.Channel getPinOtpChannel();

        OtpConfig.ConnectType getPinConnectType();

        boolean isPinFormEnabled();

        void setPinText(CharSequence charSequence);

        void setPinHint(String str);

        boolean isPinValid();

        void addPinTextWatcher(TextWatcher textWatcher);
    }

    public interface PinScreenListener extends MvpRouter {
        void setPinMethod(OtpConfig.Channel pinConnectType, boolean pinMethodSwitchEnabled);

        void navigateToPinScreen(OtpConfig.ConnectType connectType, OtpConfig.Channel pinConnectType);

        void onPinScreenReady();
    }

    public interface PinScreen {
        String getPinText();

        void showPinKeyboard();

        void hidePinKeyboard();

        void finish();
    }
}
