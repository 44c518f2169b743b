package app.core;

import android.view.ViewGroup;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/**
 * Renaming a device of the home network and choosing its icon.
 */
public interface RenameDeviceContract {

    interface View extends MvpView<Presenter> {
        ViewGroup getContainerView();

        Host getHost();

        void close();

        EditTextView getNameInput();

        String getDeviceName();

        int getSelectedDeviceId();

        SubmitButton getSubmitButton();
    }

    interface Presenter extends MvpPresenter {
        /** The icon the device has now, 0 when none was chosen. */
        int getDeviceId();

        String getTitle();

        String getSubtitle();
    }
}
