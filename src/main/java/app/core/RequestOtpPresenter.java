package app.core;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Requests the call list's one-time password for the screen's product; while the request runs the
 * button is off, a refused request turns it on again and shows the error.
 */
public class RequestOtpPresenter extends BasePresenter<RequestOtpContract.View, RequestOtpContract.Router, RequestOtpInteractor>
        implements RequestOtpContract.Presenter {

    public RequestOtpPresenter(RequestOtpContract.View view, RequestOtpContract.Router router, RequestOtpInteractor interactor) {
        super(view, router, interactor);
    }

    @Override
    public void requestOtp() {
        DetailedProduct product = mView.getProduct();
        mView.setOtpButtonEnabled(false);
        Pin pin = new Pin(Pin.Context.CALL_LIST, Pin.ServiceType.PHONE_NUMBER, product.getPhoneNumber());
        mCompositeDisposable.add(mInteractor.requestOtp(pin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> mRouter.openVerifyOtp(product, sent), error -> {
                    mView.setOtpButtonEnabled(true);
                    mView.showErrorDialog(mView.getViewContext().getString(R.string.service__self_care__call_list__request_otp__failed));
                }));
    }
}
