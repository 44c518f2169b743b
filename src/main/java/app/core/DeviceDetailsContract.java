package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

/** A device's details page: how it is connected, its MAC address and its IP addresses. */
public interface DeviceDetailsContract {

    interface View extends MvpView<Presenter> {
        void showConnectionInfo(String connectionType, String macAddress, String ipv4Address, String ipv6Address);

        Host getSelectedHost();
    }

    interface Presenter extends MvpPresenter {
    }
}
