/*
 * Joins the router's Wi-Fi from a typed name and key during setup. The primary button, bound in
 * onStart, trims the name and rejects it when empty, then joins through ScanQRCodePresenter.join
 * with the WPA security type on the io scheduler. A joined network moves to the next screen; a
 * failed join or an error shows the not-joined message under the name field.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The router's Wi-Fi typed in: the phone joins it, then the setup goes on; a network the phone
 * does not reach is told under the name.
 */
public final class EnterWifiDetailsPresenter extends BasePresenter<EnterWifiDetailsContract.View, Object, IHgwWifiManager>
        implements SeamlessConnectivityContract.ActivityViewContract {

    public EnterWifiDetailsPresenter(EnterWifiDetailsContract.View view, IHomeGatewayPreferences deviceRepository,
                                     IHgwWifiManager wifiRepository, HomeGatewayComponents routerRepository) {
        super(view, null, wifiRepository);
    }

    @Override
    public void onStart() {
        super.onStart();
        mView.getPrimaryButton().setOnClickListener(v -> submit());
    }

    private void submit() {
        String ssid = mView.getSsid().trim();
        if (ssid.isEmpty()) {
            mView.getSsidField().setError(mView.getViewContext().getString(R.string.homegateway__setup__wifi_name_empty));
            return;
        }
        mView.getSsidField().setError(null);
        mView.getPrimaryButton().setEnabled(false);
        // The password is passed as typed, not trimmed, and may be empty; only the name is
        // checked.
        mCompositeDisposable.add(ScanQRCodePresenter.join(mInteractor, ssid, mView.getPassword(), "WPA")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(joined -> {
                    // The button is re-enabled on every outcome, so the user can retry after a
                    // failed join.
                    mView.getPrimaryButton().setEnabled(true);
                    if (joined) {
                        mView.moveToNextScreen();
                    } else {
                        mView.getSsidField().setError(mView.getViewContext().getString(R.string.homegateway__setup__wifi_not_joined));
                    }
                }, throwable -> {
                    // Errors are logged before being shown as a network not joined.
                    Logger.error(throwable);
                    mView.getPrimaryButton().setEnabled(true);
                    mView.getSsidField().setError(mView.getViewContext().getString(R.string.homegateway__setup__wifi_not_joined));
                }));
    }
}
