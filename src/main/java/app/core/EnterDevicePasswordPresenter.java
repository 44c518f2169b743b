/*
 * Checks the router's device password during setup. The primary button, bound in onStart, runs
 * submit: it rejects an empty password, then discovers the gateway, stores the password for the
 * gateway's serial, sets it on the gateway's device and asks the gateway data manager to validate
 * it. The work runs on the io scheduler and results come back on the main thread. A valid answer
 * moves to the next screen; an invalid answer goes to the interactor's error handler as an
 * unauthorized GatewayException, and so does any error.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.hgwcore.speedport.GatewayException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The router's device password: the router of the home network is found, the password is kept
 * for its serial and tried on it; a refused password or no router goes to the router's error
 * screen.
 */
public final class EnterDevicePasswordPresenter extends BasePresenter<EnterDevicePasswordContract.View, Object, HomeGatewayComponents>
        implements SeamlessConnectivityContract.ActivityViewContract {

    private final IHomeGatewayPreferences deviceRepository;

    public EnterDevicePasswordPresenter(EnterDevicePasswordContract.View view, HomeGatewayComponents routerRepository,
                                        IHomeGatewayPreferences deviceRepository) {
        super(view, null, routerRepository);
        this.deviceRepository = deviceRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        mView.getPrimaryButton().setOnClickListener(v -> submit());
    }

    private void submit() {
        final String password = mView.getPassword();
        if (password.isEmpty()) {
            mView.getPasswordField().setError(mView.getViewContext().getString(R.string.homegateway__setup__password_empty));
            return;
        }
        mView.getPasswordField().setError(null);
        mView.getPrimaryButton().setEnabled(false);
        // Only the first discovered gateway is used; if discovery completes without one, the
        // stream fails with a GatewayException so the error branch handles it.
        mCompositeDisposable.add(mInteractor.discoverGateway().take(1)
                .switchIfEmpty(Observable.error(new GatewayException(6)))
                .flatMap(gateway -> {
                    deviceRepository.storeGatewayPassword(gateway.deviceSerial(), password);
                    gateway.getDevice().setDevicePassword(password);
                    return mInteractor.gatewayDataManager().checkPasswordValidation();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valid -> {
                    // The button is re-enabled on both branches, so the user can try again after a
                    // refusal or failure.
                    mView.getPrimaryButton().setEnabled(true);
                    if (valid) {
                        mView.moveToNextScreen();
                    } else {
                        mInteractor.errorHandler.handle(mView.getViewContext(), new GatewayException(GatewayService.ERROR_UNAUTHORIZED));
                    }
                }, error -> {
                    mView.getPrimaryButton().setEnabled(true);
                    mInteractor.errorHandler.handle(mView.getViewContext(), error);
                }));
    }
}
