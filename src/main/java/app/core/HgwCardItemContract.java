package app.core;

import android.content.Context;

import io.reactivex.Observable;

/**
 * The home router's card on the overview dashboard: the router's name, the devices connected and
 * the home's internet switch.
 */
public interface HgwCardItemContract {

    interface View {
        Context getViewContext();

        void showCard(String name, int connectedHosts, boolean internetEnabled);

        void hideConnectedHosts();

        void showLoading();

        void hideLoading();

        /** The change to the given state failed. */
        void showInternetError(boolean requestedState);

        void showPauseDialog();

        void setInternetSwitchState(boolean enabled);
    }

    interface Presenter {
        void setItem(HgwCardItems.Item item);

        void onInternetToggled(boolean checked);

        void requestPause();

        void changeInternetAccess(boolean enable);

        void openDetails();

        void openConnectedHosts();

        /** -1 when not known. */
        int getConnectedHostsCount();

        void bindToLifecycle(Observable<LifecycleEvent> lifecycle);
    }
}
