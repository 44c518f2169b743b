package app.core;

import android.view.ViewGroup;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.List;

/**
 * The settings of one device of the home network: its name, icon and address, its internet on or
 * blocked on the router, and its detail pages.
 */
public interface DeviceSettingsContract {

    interface View extends MvpView<Presenter> {
        ViewGroup getSnackbarContainer();

        Host getHost();

        void showDeviceInfo(String name, int deviceIcon, String ipAddress, boolean isOnline);

        void setConnectionStatus(boolean status);

        void refreshDeviceInfo();

        void showSnackbar(CharSequence message);

        void showSwitchLoading();

        void hideSwitchLoading();
    }

    @SuppressWarnings("rawtypes")
    interface Presenter extends MvpPresenter {
        boolean isConnectionStatusVisible();

        boolean isEditNameVisible();

        List<BaseFragment> getPages();

        String getDeviceName();

        int getDeviceIcon();

        /** Whether the device's internet is on, as the router last said. */
        boolean isConnected();

        /** Turns the device's internet on (unblocks it) or off (blocks it) on the router. */
        void changeConnection(boolean enabled);

        void editDeviceName();
    }
}
