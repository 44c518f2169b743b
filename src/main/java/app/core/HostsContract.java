/*
 * Declares the device list screen and its presenter. The view reports whether it is loading and
 * which of its three sections are expanded, and it shows hosts, the footer, dialogs and selection
 * state. The presenter loads the hosts, keeps the expanded state for each product as a String, and
 * tracks which device ids are selected for removal.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.response.Device;

import java.util.HashMap;
import java.util.List;

/** The device list of a home of the cloud path (SelfCareHgwHostsActivity) and its presenter. */
public interface HostsContract {

    interface HostsView extends MvpView<HostsPresenter> {
        boolean isLoading();

        boolean isSection1Expanded();

        boolean isSection2Expanded();

        boolean isSection3Expanded();

        void showLoading();

        void showContent();

        void showOfflineDialog();

        void showErrorDialog();

        void showRetryDialog();

        void updateFooter(boolean refreshed, String lastRefreshed);

        void showHosts(List<ListItem<?>> hosts);

        void showError();

        String getProductId();

        String getHomeId();

        HashMap<String, String> getServiceCategory();

        void setRemoveEnabled(boolean enabled);

        void setLoading(boolean enabled);

        void clearHosts();

        void markSelected(String ids);

        void exitSelectionMode();

        void setRemoveMode(boolean mode);
    }

    interface HostsPresenter extends MvpPresenter {
        /**
         * The expanded state is stored as one String for each product id, and saveExpandedState
         * writes it under that same id.
         */
        String loadExpandedState(String productId);

        void saveExpandedState(String productId, String state);

        void loadHosts();

        void setRefreshable(boolean refreshable);

        boolean canSelect();

        void setSelecting(boolean selecting);

        void updateState();

        void onRemoveClicked();

        void onHostClicked(Device device);

        boolean isSelected(String id);

        void setSelected(String id, boolean selected);

        /**
         * Each section getter returns generic ListItems, so rows of different view types can share
         * one list.
         */
        List<ListItem<?>> getSection1Hosts();

        List<ListItem<?>> getSection2Hosts();

        List<ListItem<?>> getSection3Hosts();
    }
}
