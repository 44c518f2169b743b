package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * The setup's step where the router's Wi-Fi name and key are typed (when its code is not
 * scanned).
 */
public interface EnterWifiDetailsContract {

    interface View {
        SubmitButton getPrimaryButton();

        EditTextView getPasswordField();

        EditTextView getSsidField();

        String getPassword();

        String getSsid();

        Context getViewContext();

        void moveToNextScreen();
    }
}
