package app.core;

import android.view.ViewGroup;

/**
 * The screen shown while the router applies new Wi-Fi settings and the phone rejoins its network.
 */
public interface ReconfiguringContract {

    interface View extends MvpView<Presenter> {
        ViewGroup getLoadingContainer();
    }

    interface Presenter extends MvpPresenter {
        void onBackClicked();
    }
}
