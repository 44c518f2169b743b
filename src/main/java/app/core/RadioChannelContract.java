package app.core;

import android.view.ViewGroup;

import java.util.List;

/**
 * The router's Wi-Fi channel screen: the channels its bands use now, then an automatic choice (by a
 * scan of the networks around) or a manual one, band by band.
 */
public interface RadioChannelContract {

    interface View extends MvpView<Presenter> {
        void showLoadingMessage(String message);

        void showUsedChannels(List<String> usedChannels);

        void registerScanReceiver();

        void unregisterScanReceiver();

        void hideLoading();

        ViewGroup getLoadingContainer();
    }

    interface Presenter extends MvpPresenter {
        boolean isHelpAndSupportAvailable();

        void onScanResultsReceived();

        void onAutomaticSelectionClicked();

        void onManualSelectionClicked();

        void onHelpAndSupportClicked();
    }
}
