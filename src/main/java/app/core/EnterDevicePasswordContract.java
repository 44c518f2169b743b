package app.core;

import android.content.Context;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * The setup's step that checks the router's device password on the router found.
 */
public interface EnterDevicePasswordContract {

    interface View {
        SubmitButton getPrimaryButton();

        EditTextView getPasswordField();

        String getPassword();

        Context getViewContext();

        void moveToNextScreen();
    }
}
