/*
 * Sends an entered PIN through the pin service's alternate call instead of the change call its
 * parent uses, and otherwise keeps the parent's chain. The request runs on the io scheduler and
 * its result is observed on the main thread. It passes through the owning presenter's two
 * transformers, and the outcome goes back to that presenter through two small consumer objects.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AlternatePinPresenter extends BasePinPresenter {

    public AlternatePinPresenter(PinService pinService, SecureStorage storage, PinRepository pinRepository, IAuthSettings settings) {
        super(pinService, storage, pinRepository, settings);
    }

    /**
     * Replaces the parent's submitPin entirely without calling super, so only the alternate
     * request is issued.
     */
    @Override
    public final void submitPin(String value) {
        pin.setPIN(value);
        pin.setPIN(value);
        final ResultTransformer<Boolean> pinSource = mPresenter.observePinRequired();
        mCompositeDisposable.add(pinService.alternatePin(pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new AlternatePresenterResetConsumer(this))
                .compose(pinSource)
                .compose(mPresenter.validatePinAvailability())
                .subscribe(new AlternatePinResultConsumer(this))
        );
    }
}
