package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

import java.util.ArrayList;

/**
 * The confirmation after a Wi-Fi channel change: the router, the band and the channel now set.
 */
public interface ChannelSettingsContract {

    interface View extends MvpView<Presenter> {
        String getGatewayName();

        ArrayList<Pair<FrequencyBand, Integer>> getSubscribedChannels();

        FrequencyBand getChannelBand();

        void setSuccessTitle(CharSequence title);

        void setSubtitle(CharSequence subtitle);

        void setButtonText(CharSequence text);
    }

    interface Presenter extends MvpPresenter {
        void onBackClicked();
    }
}
