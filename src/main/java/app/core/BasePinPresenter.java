/*
 * Base PIN presenter that stores the entered value in the inherited pin object and sends it
 * through the pin service's change call. The request runs on the io scheduler and is observed on
 * the main thread, and an error first ends the progress state. The stream then passes through the
 * two transformers supplied by the owning presenter before the Boolean result reaches
 * PinResultConsumer.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BasePinPresenter extends PinPresenterBase<ConnectServiceContract.ConnectServicePresenter> implements ConnectServiceContract.PinInputPresenter {

    public BasePinPresenter(PinService pinService, SecureStorage storage, PinRepository pinRepository, IAuthSettings settings) {
        super(pinService, storage, pinRepository, settings);
    }

    @Override
    public void submitPin(String value) {
        // pin is inherited state changed in place, so each submission overwrites the previous
        // value.
        pin.setPIN(value);
        final ResultTransformer<Boolean> pinSource = mPresenter.observePinRequired();
        mCompositeDisposable.add(pinService.changePin(pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ServicePresenterResetConsumer(this))
                .compose(pinSource)
                .compose(mPresenter.validatePinAvailability())
                .subscribe(new PinResultConsumer(this))
        );
    }
}
