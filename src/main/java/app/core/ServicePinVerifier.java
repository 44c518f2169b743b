/*
 * Verifies an account PIN and turns the answer into a service-discovery result. The PIN is wrapped
 * as a service-context ACCOUNT Pin and verified on the io scheduler. It then passes through the
 * owning presenter's transformer and is delivered on the main thread. Success goes to
 * DiscoverServicesConsumer, while failure ends progress and shows the PIN error.
 */
package app.core;

import io.reactivex.Observable;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.data.entity.Pin;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ServicePinVerifier extends BasePinPresenter {

    public ServicePinVerifier(PinService pinService, PinRepository pinRepository, IAuthSettings authSettings) {
        super(pinService, null, pinRepository, authSettings);
    }

    @Override
    public final Observable<String> getPinSource() {
        return null;
    }

    @Override
    public final void submitPin(String pin) {
        Pin p = new Pin(Pin.Context.SERVICE, Pin.ServiceType.ACCOUNT, pin);
        mCompositeDisposable.add(pinService.verifyPin(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new PinPresenterResetConsumer(this))
                .compose(mPresenter.getTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscoverServicesConsumer(this), new PinVerifyFailureConsumer(this))
        );
    }
}
