/*
 * On create, sets the title, the subtitle for the changed band and the button text from the data
 * source, then tracks "hgw_channel_changed" when a tracker was given. onBackClicked opens the
 * overview and finishes the screen.
 */
package app.core;

import android.app.Activity;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

/**
 * Shows which channel the router now uses on the changed band; back (or the button) returns to the
 * router overview.
 */
public final class ChannelSettingsPresenter extends BasePresenter<ChannelSettingsContract.View, Object, ChannelSettingsDataSource>
        implements ChannelSettingsContract.Presenter {

    private final AnalyticsTracker analytics;

    public ChannelSettingsPresenter(ChannelSettingsContract.View view, ChannelSettingsDataSource dataSource, AnalyticsTracker analytics) {
        // No router is used; the data source takes the interactor slot, so it is reached as
        // mInteractor.
        super(view, null, dataSource);
        this.analytics = analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setSuccessTitle(mInteractor.title());
        FrequencyBand band = mView.getChannelBand();
        // The subtitle is set only when both the band and the channel list exist. If several pairs
        // match the band, each one sets it again and the last stays shown. For example, [(BAND_5,
        // 36), (BAND_24, 6)] with band BAND_5 shows 36.
        if (band != null && mView.getSubscribedChannels() != null) {
            for (Pair<FrequencyBand, Integer> channel : mView.getSubscribedChannels()) {
                if (channel.first == band) {
                    mView.setSubtitle(mInteractor.channel(mView.getGatewayName(), band.bandName(), channel.second));
                }
            }
        }
        mView.setButtonText(mInteractor.button());
        if (analytics != null) {
            analytics.track("hgw_channel_changed");
        }
    }

    @Override
    public void onBackClicked() {
        // The overview is started before this screen finishes. A context that is not an activity
        // only starts it.
        mView.getViewContext().startActivity(mInteractor.overview());
        if (mView.getViewContext() instanceof Activity) {
            ((Activity) mView.getViewContext()).finish();
        }
    }
}
