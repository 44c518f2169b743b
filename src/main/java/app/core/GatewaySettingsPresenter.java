/*
 * Drives the router settings screen: loadGateway shows the stored name, loadGatewayDetails reads
 * the internet access state once, and reload and saveName open the internet access and rename
 * screens for a result. Both load calls record the serial. When a screen returns RESULT_OK,
 * handleActivityResult repeats the matching load with that serial, so loadGateway or
 * loadGatewayDetails must run before any result arrives.
 */
package app.core;

import android.app.Activity;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The router settings screen: the router's name (renamed on the rename screen), when its details
 * were read and its internet access state (its row opens internet access per device, and the state
 * is read again when that screen applied a change), and the pages of its details and Wi-Fi
 * configuration.
 */
public final class GatewaySettingsPresenter extends BasePresenter<GatewaySettingsContract.View, Object, Object>
        implements GatewaySettingsContract.Presenter {

    /**
     * These request codes tell the two returning screens apart in handleActivityResult.
     */
    static final int REQUEST_RENAME = 4711;
    static final int REQUEST_INTERNET_ACCESS = 4712;

    private final GatewaySettingsModel model;
    private final GatewayDataSource dataSource;
    private final HomeGatewayComponents components;
    private final HgwErrorHandler errorHandler;
    private final IGateway gateway;
    /**
     * Null until a load call runs; reused when the started screens return.
     */
    private String deviceSerial;

    public GatewaySettingsPresenter(GatewaySettingsContract.View view, GatewaySettingsModel model, GatewayDataSource dataSource,
            HomeGatewayComponents components, IHgwWifiManager wifi, IHomeGatewayPreferences devices, HgwErrorHandler errorHandler,
            IGateway gateway) {
        super(view);
        this.model = model;
        this.dataSource = dataSource;
        this.components = components;
        this.errorHandler = errorHandler;
        this.gateway = gateway;
    }

    @Override
    public void loadGateway(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        mView.setGatewayName(components.gatewayService.getName(deviceSerial));
    }

    @Override
    public void loadGatewayDetails(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        // take(1) ends the subscription after the first state, and results move to the main thread
        // before the view is touched. The disposable joins the presenter's composite.
        mCompositeDisposable.add(dataSource.gatewayDataManager.internetAccessState().take(1)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
                    mView.showInternetAccessState(state);
                    // The time shown is when the state arrived, not a time from the router.
                    mView.setLastUpdatedTime(System.currentTimeMillis());
                }, error -> {
                    // Passes -1 in place of a time when the read fails.
                    mView.setLastUpdatedTime(-1);
                    errorHandler.handle(model.context, error);
                }));
    }

    /** The internet access row: internet access per device, whose applied change is read back on return. */
    @Override
    public void reload() {
        // Only an Activity context can start a screen for a result; with any other context the
        // call does nothing.
        if (model.context instanceof Activity) {
            ((Activity) model.context).startActivityForResult(components.navigator.internetAccessIntent(model.context), REQUEST_INTERNET_ACCESS);
        }
    }

    @Override
    public void saveName(String currentName) {
        if (model.context instanceof Activity) {
            ((Activity) model.context).startActivityForResult(components.navigator.renameGatewayIntent(model.context, currentName), REQUEST_RENAME);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode) {
        // A cancelled or failed screen leaves the shown values as they are.
        if (requestCode == REQUEST_RENAME && resultCode == Activity.RESULT_OK) {
            loadGateway(deviceSerial);
        } else if (requestCode == REQUEST_INTERNET_ACCESS && resultCode == Activity.RESULT_OK) {
            loadGatewayDetails(deviceSerial);
        }
    }

    @Override
    public boolean isInternetAccessSupported() {
        // This flag and isGatewayNameEditable are true exactly when the constructor received a
        // gateway.
        return gateway != null;
    }

    @Override
    public boolean isGatewayNameEditable() {
        return gateway != null;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List<BaseFragment> getFragments() {
        return model.pages();
    }
}
