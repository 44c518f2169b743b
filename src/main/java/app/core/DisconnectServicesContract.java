package app.core;

import java.util.List;
import java.util.Map;

/**
 * Disconnecting a customer's services (or a bundle's): a card asks for the confirmation, then the
 * services are removed from the profile one by one.
 */
public final class DisconnectServicesContract {

    private DisconnectServicesContract() {
    }

    public interface Presenter extends MvpPresenter {

        void disconnectServices(List<String> serviceIds);
    }

    public interface View extends MvpView<Presenter>, DisconnectServicesHost {

        void showLoading();

        void hideLoading();

        String getProfileId();

        String getServiceId();

        boolean isBundle();

        String getBundleName();

        /** The services to disconnect: their ids and names. */
        Map<String, String> getServiceIdNameMap();
    }
}
