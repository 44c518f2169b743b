package app.core;

import android.content.Intent;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import java.util.List;

/**
 * The channel screen of one radio of the router: its channel now, the noise of each channel from a
 * scan of the networks around, the recommended channel and the choice to apply.
 */
public interface ChannelInterferenceContract {

    interface View extends MvpView<Presenter> {
        void setBarMaxValue(int max);

        ViewGroup getLoadingContainer();

        void addNoiseSamples(List<NoiseSample> samples);

        void showRecommendedChannel(int channel);

        void populateChannels(List<Pair<Integer, String>> channels);

        void showCurrentChannel(int channel);

        String getChannelsData();

        Radio getRadio();

        void showMessage(CharSequence message);

        SubmitButton getApplyButton();

        int getSelectedChannel();

        void registerScanReceiver();

        void unregisterScanReceiver();
    }

    interface Presenter extends MvpPresenter {
        void onScanResultsReceived(Intent intent);

        void onCurrentChannelLoaded(int channel);

        void onGrantPermissionClicked();
    }
}
