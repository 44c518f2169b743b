package app.core;

import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment;

import java.util.List;

/**
 * The home router's dashboard: the router found on the home network (or the setup, or the Wi-Fi
 * to join), help and support.
 */
public interface HgwDashboardContract {

    interface Presenter extends MvpPresenter, DashboardActions.ItemListener {
        boolean isHelpSupportAvailable();

        void startSetup();

        void openHelpAndSupport();

        void openWifiSettings();

        /** Looks for the router again. */
        void reload();
    }

    interface Display extends MvpView<Presenter> {
        void setItems(List<ListItem> items);

        void addItem(ListItem item);

        void clearItems();

        void renderState(HgwDashboardFragment.DashboardState state);

        void showSnackbar(CharSequence text);

        void onNoDataAvailable();

        TrackingScreens.LoyaltyScreen getScreen();
    }
}
