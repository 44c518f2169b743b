/*
 * Requests a PUK code for a product or a SIM, depending on the request type. The presenter's
 * network error composer is applied to the repository call, and the result is observed on the
 * Android main thread. The returned PUK code is then handed back to the presenter's validatePuk.
 * The subscription is held in the shared composite disposable.
 */
package app.core;

import com.meldalio.oneapp.service.api.response.PukCodeResponse;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

/**
 * Interactor responsible for puk code request.
 */
public final class PukCodeRequestPresenter extends AbstractInteractor<SharedServiceContract.SharedServicePresenter> implements SharedServiceContract.SharedServiceListener {

    private final AddonsRepository addonsRepository;

    /**
     * @see SharedServiceContract.SharedServiceListener
     *
     * @param addonsRepository {@link AddonsRepository}
     */
    public PukCodeRequestPresenter(AddonsRepository addonsRepository) {
        this.addonsRepository = addonsRepository;
    }


    /**
     * @see SharedServiceContract.SharedServiceListener#requestPukCode(String, String, int)
     */
    @Override
    public final void requestPukCode(String productId, String simIdentifier, int requestType) {

        Single<PukCodeResponse> pukCodeResult = null;

        // Type 1 asks the repository per product and type 2 per SIM. Any other value leaves the
        // request null, so nothing is subscribed and validatePuk is never called.
        switch (requestType) {
            case 1:
                pukCodeResult = addonsRepository.requestPukCodeForProduct(productId, simIdentifier);
                break;
            case 2:
                pukCodeResult = addonsRepository.requestPukCodeForSim(productId, simIdentifier);
                break;
        }

        if (pukCodeResult != null) {
            // Errors that pass through the composer end in the generic error consumer, so only a
            // successful response reaches validatePuk.
            mCompositeDisposable.add(Single.wrap(mPresenter.getPukCodeResult()
                    .apply(pukCodeResult))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(response -> mPresenter.validatePuk(response.getPukCode()), Functions.ERROR_CONSUMER));
        }
    }
}
