package app.core;

import java.util.List;

/** The slide menu: its entries, the selected one, and the entries shown or hidden as settings change. */
public final class SlideMenuContract {

    private SlideMenuContract() {
    }

    public interface View extends MvpView<Presenter> {
        void addProfileView(android.view.View view);

        void showMenuItems(List<TrackingScreens> items);

        void selectMenuItem(TrackingScreens.LoyaltyScreen screen);
    }

    public interface Presenter extends MvpPresenter {
        void onMenuItemClick(TrackingScreens item);

        void setBillsVisibilityListener(VisibilityListener listener);

        void setSeamlessConnectivityVisibilityListener(VisibilityListener listener);
    }

    /** Told whether an entry is to be shown. */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
