/*
 * Drives the router setup's scan step: on start it asks for the camera permission and either adds
 * the scanner item or moves to the manual code step; each scanned Wi-Fi code is parsed into name,
 * key and type and joined through the Wi-Fi manager. A successful join moves to router
 * registration; a failed join, an error or a denied permission leads to the manual step.
 */
package app.core;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.core.components.barcodescanner.BarcodeScannerListItemView;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Scans the router's Wi-Fi code ("WIFI:S:name;T:type;P:key;;") and has the phone join that
 * network. Without the camera permission (it is asked for) the name and key are typed instead.
 */
public final class ScanQRCodePresenter extends BasePresenter<ScanQRCodeContract.View, Object, IHgwWifiManager>
        implements ScanQRCodeContract.ActivityViewContract {

    private final ViewContextHelper contextHelper;
    private boolean scannerShown;

    public ScanQRCodePresenter(ScanQRCodeContract.View view, ViewContextHelper contextHelper, IHomeGatewayPreferences deviceRepository,
                               IHgwWifiManager wifiRepository) {
        super(view, null, wifiRepository);
        this.contextHelper = contextHelper;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once the scanner has been added, later starts skip the request so no second scanner item
        // appears; after a denial the flag stays false and the next start asks again.
        if (scannerShown) {
            return;
        }
        // The view context must be a FragmentActivity for this cast to succeed.
        mCompositeDisposable.add(new ChatNavigator((FragmentActivity) contextHelper.getContext())
                .requestPermission(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        scannerShown = true;
                        mView.addScannedItem(new BarcodeScannerListItemView(contextHelper.getContext(), mView));
                    } else {
                        mView.moveToStep(HgwSetupStep.WIFI_CONNECTION_MANUAL_CODE);
                    }
                }, Logger::error));
    }

    @Override
    public void onCodeScanned(String code) {
        String ssid = field(code, "S");
        // Codes without the WIFI: prefix or without a name are ignored and scanning stays enabled.
        if (!code.startsWith("WIFI:") || ssid == null) {
            return;
        }
        mView.disableScanning();
        mView.showLoading();
        mCompositeDisposable.add(join(mInteractor, ssid, field(code, "P"), field(code, "T"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(joined -> {
                    mView.hideLoading();
                    mView.moveToStep(joined ? HgwSetupStep.REGISTER_ROUTER : HgwSetupStep.WIFI_CONNECTION_MANUAL_CODE);
                }, throwable -> {
                    Logger.error(throwable);
                    mView.hideLoading();
                    mView.moveToStep(HgwSetupStep.WIFI_CONNECTION_MANUAL_CODE);
                }));
    }

    /** The phone joins the network and waits until it is on it; false when it is not reached. */
    static Observable<Boolean> join(IHgwWifiManager wifi, String ssid, String key, String type) {
        // Deferring runs connectWifi only on subscription, so with the caller's subscribeOn it
        // happens on the io thread rather than the calling one.
        return Observable.defer(() -> {
            wifi.connectWifi(ssid, key, type);
            return wifi.connectWifiViaSSID(ssid);
        });
    }

    /** A field ("S", "T", "P") of a Wi-Fi code; null when absent. */
    private static String field(String code, String name) {
        // The text after the first colon is split at semicolons: for
        // "WIFI:S:home;T:WPA;P:secret;;" the parts are "S:home", "T:WPA" and "P:secret", so
        // field(code, "P") returns "secret".
        for (String part : code.substring(code.indexOf(':') + 1).split(";")) {
            if (part.startsWith(name + ":")) {
                return part.substring(name.length() + 1);
            }
        }
        return null;
    }
}
