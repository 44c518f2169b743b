/*
 * Presenter for picking a new default payment method. onStart fills the header with the service
 * name (empty when unknown) and lets toolbar navigation close the screen. setDefaultPaymentMethod
 * chains an optional removal of the current default before the make-default call.
 */
package app.core;

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Makes the chosen method the default through the payment backend; the current default is
 * removed first when the screen asks for it.
 */
public class SelectDefaultPaymentMethodsPresenter extends BasePresenter<SelectDefaultPaymentMethodsContract.View, Void, Void>
        implements SelectDefaultPaymentMethodsContract.Presenter {

    private final PaymentDataComponent paymentData;

    public SelectDefaultPaymentMethodsPresenter(SelectDefaultPaymentMethodsContract.View view, PaymentDataComponent paymentData) {
        super(view);
        this.paymentData = paymentData;
    }

    @Override
    public void onStart() {
        com.meldalio.oneapp.serviceinterface.data.entities.service.IService service = mView.getServiceDetail();
        mView.setHeaderText(service == null || service.getName() == null ? "" : service.getName());
        mView.setToolbarNavigationListener(v -> mView.finish());
    }

    @Override
    public void setDefaultPaymentMethod(PaymentMethodDetails paymentMethod) {
        if (paymentMethod == null) {
            return;
        }
        PaymentApi api = paymentData.client.apiInterface;
        PaymentMethodDetails current = mView.getPreferredPaymentMethod();
        // The current default is deleted only when the view asks for it and one exists. Otherwise
        // an already completed step is used, so only the make-default call runs.
        Completable delete = mView.shouldDeleteCurrentDefault() && current != null ? api.deleteCard(current.getId()) : Completable.complete();
        mView.showProgress(true);
        // andThen starts the make-default call only after the deletion completes. An error in
        // either step hides the progress and keeps the screen open.
        mCompositeDisposable.add(delete.andThen(api.makePaymentMethodDefault(paymentMethod.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::finish, error -> mView.showProgress(false)));
    }
}
