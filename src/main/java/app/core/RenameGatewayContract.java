package app.core;

import android.view.ViewGroup;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * Renaming the router in use: the new name typed in, kept for the router's serial on this phone.
 */
public interface RenameGatewayContract {

    interface View extends MvpView<Presenter> {
        EditTextView getNameInput();

        void showName(String name);

        String getNewName();

        String getModelName();

        String getCurrentGatewayName();

        SubmitButton getRenameButton();

        ViewGroup getSnackbarParent();

        void finishWithResult();
    }

    interface Presenter extends MvpPresenter {
        String getToolbarTitle();

        String getToolbarSubtitle(String deviceSerial);

        int getToolbarIcon(String deviceSerial);
    }
}
