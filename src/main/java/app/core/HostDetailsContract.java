/*
 * Declares what the device details screen and its presenter need from each other. The view
 * supplies the home, host and product ids, the analytics data and the settings flag that the
 * presenter reads. It also shows loading, the device, dialogs, job progress and failures. The
 * presenter turns the screen's clicks into loads, dialogs and cloud jobs.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier;
import com.meldalio.oneapp.homegatewayinterface.data.response.Device;

import java.util.HashMap;

/** One host of one home (HostDetailsActivity) and its presenter. */
public interface HostDetailsContract {

    interface View extends MvpView<Presenter> {
        void showDevice(Device device);

        String getProductId();

        String getHostId();

        String getHomeId();

        boolean isFromSettings();

        ScreenId getScreenMode();

        HashMap<String, String> getAnalyticsData();

        Identifier getRequestIdentifier();

        void showPauseDialog();

        void onInternetResumed();

        void onInternetPaused();

        void showLoadFailed();

        void showUpdateFailed();

        void showRequestFailed();

        void showForgetDialog();

        void revertWhitelistSwitch(boolean revert);

        void closeScreen();

        void setLoading(boolean isLoading);

        void setBlockState(int state);

        /**
         * HostDetailsPresenter passes 3 after a failed internet job on a paused device and 2
         * otherwise; setBlockState gets the same pair for blocked devices.
         */
        void setInternetState(int state);

        void showBlockProgress();

        void showInternetProgress();

        void hideLoading();

        void showLoading();

        void setErrorVisible(boolean isVisible);

        void showBlockDialog();

        void onDeviceUnblocked();

        void onDeviceBlocked();
    }

    interface Presenter extends MvpPresenter {
        void loadDevice();

        void retry();

        void editDevice();

        void showDeviceInfo(Device device);

        /**
         * This only asks the view for the pause dialog; pauseInternet is the confirmation that
         * starts the job, and onBlockClicked and blockDevice pair the same way.
         */
        void onPauseClicked();

        void onResumeClicked();

        void pauseInternet();

        void onBlockClicked();

        void onUnblockClicked();

        void blockDevice();

        void onForgetDeviceClicked();

        void forgetDevice();

        void onAddTimeRuleClicked();

        void openTimeRule(String ruleId);

        /**
         * HostDetailsPresenter takes ruleId as nullable and adds it to the analytics data under
         * hgw_ruleid only when present.
         */
        void trackEvent(String event, String ruleId);
    }
}
