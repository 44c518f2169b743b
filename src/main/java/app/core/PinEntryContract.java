/*
 * Declares the contracts for PIN entry. A presenter submits either a PIN for a given
 * connect-service kind or a phone number. A view exposes keyboard, text-watcher and form hooks,
 * and a router-style listener is told when a service's manageable state changes.
 */
package app.core;

import android.text.TextWatcher;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

public final class PinEntryContract {

    public interface PinEntryPresenter extends BaseInteractor<PinEntryView> {

        void submitPin(ConnectService connectService, String value);

        void submitPhoneNumber(String value);
    }

    public interface PinKeyboardView extends MvpView<PinEntryView> {

        void setKeyboardType(KeyboardType keyboardType);

        ConnectService getServiceType();

        void addPinTextWatcher(TextWatcher watcher);

        boolean isPinRequired();

        FormButton getPinInputView();

        ErrorDialog getPinForm();
    }

    public interface ConnectServiceStateListener extends MvpRouter {

        void onServiceStateChanged(ConnectService service, boolean manageable);
    }
}
