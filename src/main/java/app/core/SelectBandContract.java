package app.core;

import android.content.Intent;
import android.view.ViewGroup;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

/**
 * The band screen of the manual channel choice: for one band, a scan for its best channel (or,
 * without scanning, the router's own choice), or skip to the next band.
 */
public interface SelectBandContract {

    interface Display extends MvpView<Presenter> {
        void refreshContent();

        void unregisterScanReceiver();

        void showScanning();

        Radio getRadio();

        FrequencyBand getFrequencyBand();

        void showLoading();

        void hideLoading();

        ViewGroup getLoadingContainer();
    }

    interface Presenter extends MvpPresenter {
        BandModel getBandModel();

        void onScanResultsReceived(Intent intent);

        void startScan();

        void applyChannelChange(BandModel bandModel);

        void skipBand();
    }
}
