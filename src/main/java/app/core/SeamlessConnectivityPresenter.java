package app.core;

import android.Manifest;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget.ManageSeamlessConnectivityWidget;
import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;

import java.util.Arrays;
import java.util.List;

/**
 * The seamless connectivity screen: shows the CMS's "read more" link, asks for the location
 * permissions that Wi-Fi scans need when the switch is turned on, and switches the SDK on once
 * they are given (off when the CMS has the feature off).
 */
public class SeamlessConnectivityPresenter
        extends BasePresenter<SeamlessConnectivityContract.View, SeamlessConnectivityNavigator, SeamlessConnectivityInteractor>
        implements SeamlessConnectivityContract.Presenter {

    private final SeamlessConnectivityAnalytics analytics;

    public SeamlessConnectivityPresenter(SeamlessConnectivityContract.View view, SeamlessConnectivityNavigator navigator,
                                         SeamlessConnectivityInteractor interactor, SeamlessConnectivityAnalytics analytics) {
        super(view, navigator, interactor);
        this.analytics = analytics;
    }

    @Override
    public List<String> getPermissions() {
        return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onResume() {
        mView.toggleLoading(true);
        showWidgets();
        mView.showReadMore(mInteractor.getFeatureDetailsLink());
        mView.toggleLoading(false);
    }

    /** The on/off switch, in the feature's recorded state. */
    private void showWidgets() {
        mView.clearContainer();
        ManageSeamlessConnectivityWidget widget = new ManageSeamlessConnectivityWidget(mView.getViewContext(), mInteractor.getStatus());
        widget.setHost((SeamlessConnectivityHost) mView);
        mView.addView(widget);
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
