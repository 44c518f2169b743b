package app.core;

import android.Manifest;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget.ManageSeamlessConnectivityWidget;
import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;

import com.meldalio.oneapp.seamlessconnectivity.components.basewidget.BaseWidget;
import com.meldalio.oneapp.seamlessconnectivity.components.managesccredentialswidget.ManageSCCredentialsWidget;
import com.meldalio.oneapp.seamlessconnectivity.components.managescnotificationswidget.ManageSCNotificationsWidget;
import com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.ManageSCSummaryWidget;
import com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget.ManageSCTechnicalDetailsWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import de.meldalio.collect.models.network.NetworkType;

import java.util.Arrays;
import java.util.List;

/**
 * The seamless connectivity screen: shows the CMS's "read more" link, asks for the location
 * permissions that Wi-Fi scans need when the switch is turned on, and switches the SDK on once
 * they are given (off when the CMS has the feature off).
 */
public class SeamlessConnectivityPresenter
        extends BasePresenter<SeamlessConnectivityContract.View, SeamlessConnectivityNavigator, SeamlessConnectivityInteractor>
        implements SeamlessConnectivityContract.Presenter, TechnicalDetailsCardContract.Presenter {

    private final SeamlessConnectivityAnalytics analytics;
    /** The technical details card, when this presenter is the card's. */
    private final TechnicalDetailsCardContract.View card;
    private final SeamlessConnectivityMapper mapper;

    public SeamlessConnectivityPresenter(SeamlessConnectivityContract.View view, SeamlessConnectivityNavigator navigator,
                                         SeamlessConnectivityInteractor interactor, SeamlessConnectivityAnalytics analytics) {
        super(view, navigator, interactor);
        this.analytics = analytics;
        this.card = null;
        this.mapper = null;
    }

    /** The technical details card's presenter. */
    public SeamlessConnectivityPresenter(TechnicalDetailsCardContract.View card, SeamlessConnectivityInteractor interactor,
                                         SeamlessConnectivityMapper mapper) {
        super(null, null, interactor);
        this.analytics = null;
        this.card = card;
        this.mapper = mapper;
    }

    @Override
    public List<String> getPermissions() {
        return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onResume() {
        if (card != null) {
            // The technical details card's presenter: the card reads its state when the screen sets it.
            return;
        }
        mView.toggleLoading(true);
        showWidgets();
        mView.showReadMore(mInteractor.getFeatureDetailsLink());
        mView.toggleLoading(false);
    }

    /**
     * The on/off switch, then the technical details, usage, credentials and notifications cards,
     * each given the feature's status and dimmed while the feature is off.
     */
    private void showWidgets() {
        mView.clearContainer();
        ISeamlessConnectivity.Status status = mInteractor.getStatus();
        ManageSeamlessConnectivityWidget widget = new ManageSeamlessConnectivityWidget(mView.getViewContext(), status);
        widget.setHost((SeamlessConnectivityHost) mView);
        mView.addView(widget);
        android.content.Context context = mView.getViewContext();
        for (BaseWidget<?> card : java.util.Arrays.<BaseWidget<?>>asList(new ManageSCTechnicalDetailsWidget(context),
                new ManageSCSummaryWidget(context), new ManageSCCredentialsWidget(context), new ManageSCNotificationsWidget(context))) {
            card.setStatus(status);
            mView.addView(card);
            card.updateView(mInteractor.data.isToggledOn);
        }
    }

    // The technical details card.

    @Override
    public NetworkType getNetworkType() {
        return mInteractor.getNetworkType();
    }

    /** Before the location permissions are given, the card asks for them. */
    @Override
    public boolean isFirstTime() {
        return !mInteractor.isLocationGranted();
    }

    @Override
    public boolean isWifiOff() {
        return !mInteractor.isWifiEnabled();
    }

    @Override
    public Integer getSignalStrength() {
        android.net.wifi.WifiInfo info = mInteractor.getWifiInfo();
        return info != null ? mapper.toSignalStrength(info.getRssi()) : 0;
    }

    /** The Wi-Fi's name, or what the card shows on an unknown network. */
    @Override
    public String getNetworkName() {
        android.net.wifi.WifiInfo info = mInteractor.getWifiInfo();
        String ssid = info != null ? info.getSSID() : null;
        if (getNetworkType() == NetworkType.UNKNOWN || ssid == null || android.net.wifi.WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return card.getViewContext().getString(R.string.seamless_connectivity__technical_details_card__unknown_network);
        }
        return ssid.replace("\"", "");
    }

    @Override
    public int getSignalStrengthLabel(Integer signalStrength) {
        return mapper.toLabel(signalStrength);
    }

    /** The card's "read more" opens the technical details screen. */
    @Override
    public void onReadMoreClicked() {
        card.onConsentsInfoClicked();
        start(new android.content.Intent(card.getViewContext(),
                com.meldalio.oneapp.seamlessconnectivity.components.technicaldetails.SeamlessConnectivityTechnicalDetailsActivity.class));
    }

    /** Ineligible or suspended: the feature details screen tells why. */
    @Override
    public void onIneligibleActionClicked() {
        start(new android.content.Intent(card.getViewContext(),
                com.meldalio.oneapp.seamlessconnectivity.components.featuredetails.SeamlessConnectivityFeatureDetailsActivity.class));
    }

    @Override
    public void onSuspendedActionClicked() {
        onIneligibleActionClicked();
    }

    @Override
    public void onWifiOffActionClicked() {
        start(new android.content.Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
    }

    private void start(android.content.Intent intent) {
        if (!(card.getViewContext() instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        card.getViewContext().startActivity(intent);
    }

    @Override
    public void onPermissionResult(Boolean permissionsGranted) {
        if (Boolean.TRUE.equals(permissionsGranted)) {
            mView.onConsentsGiven();
            if (mInteractor.setToggledOn(true)) {
                mView.onToggleOnSuccess();
            } else {
                mView.onToggleOnFail();
            }
        } else {
            mView.onConsentsDenied();
            mInteractor.setToggledOn(false);
            mView.onToggleOnFail();
        }
        showWidgets();
    }

    @Override
    public void onReadMoreClicked(String url) {
        mRouter.openUrl(url);
    }
}
