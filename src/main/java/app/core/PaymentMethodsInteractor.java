/*
 * Loads payment methods for the presenter and feeds them back as StreamData. init picks a
 * repository stream by the presenter's selected position, subscribes on io and observes on the
 * main thread. It then rewrites names from assets, applies the presenter's composer and sends each
 * item through handleMethodsResult. refresh asks the payment data component to reload for the same
 * position. Both methods read the presenter, so it must be attached first, and the subscription is
 * held in the inherited composite disposable.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentMethod;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.Collections;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PaymentMethodsInteractor extends AbstractInteractor<PaymentMethodsContract.PresenterContract> implements PaymentMethodsContract.InteractorContract {

    protected PaymentDataComponent paymentsRepository;
    protected CardRepository       topUpRepository;
    protected ProfileService       assetService;

    protected IPaymentSettingsProvider paymentSettingsProvider;

    public PaymentMethodsInteractor(PaymentDataComponent payment, CardRepository cardRepository, IPaymentSettingsProvider paymentSettingsProvider, ProfileService assets) {
        this.paymentsRepository = payment;
        this.topUpRepository = cardRepository;
        this.paymentSettingsProvider = paymentSettingsProvider;
        this.assetService = assets;
    }

    @Override
    public final void init() {
        super.init();
        Observable<StreamData<List<PaymentMethod>>> observable = null;
        // Position 1 selects top-up methods and 0 selects the general methods, both keyed by title
        // and the top-up limit setting. Any other position leaves observable null, and nothing is
        // subscribed.
        if (mPresenter.getSelectedPosition() == 1) {
            observable = topUpRepository.observeTopUpMethods(mPresenter.getTitle(), paymentSettingsProvider.getPaymentSettings().isTopUpLimitEnabled());
        } else if (mPresenter.getSelectedPosition() == 0) {
            observable = topUpRepository.observeMethods(mPresenter.getTitle(), paymentSettingsProvider.getPaymentSettings().isTopUpLimitEnabled());
        }
        if (observable != null) {
            // Asset names are applied on the main thread, because observeOn comes before flatMap.
            // The presenter's composer then wraps the stream before items reach the two consumers.
            mCompositeDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(data -> applyAssetNames(this, data))
                    .compose(mPresenter.createMethodsObservable())
                    .subscribe(
                            new MethodsResultConsumer(PaymentMethodsInteractor.this),
                            MethodsErrorConsumer.INSTANCE
                    ));
        }

    }

    @Override
    public final void refresh() {
        super.refresh();
        // Position 1 refreshes and 0 loads through the payment data component; other positions do
        // nothing.
        if (mPresenter.getSelectedPosition() == 1) {
            paymentsRepository.refreshPaymentMethods(mPresenter.getTitle(), paymentSettingsProvider.getPaymentSettings().isTopUpLimitEnabled());
        } else if (mPresenter.getSelectedPosition() == 0){
            paymentsRepository.loadPaymentMethods(mPresenter.getTitle(), paymentSettingsProvider.getPaymentSettings().isTopUpLimitEnabled());
        }
    }

    // Without the top-up limit, each method shows the label and name of the asset it belongs to.
    static ObservableSource<StreamData<List<PaymentMethod>>> applyAssetNames(PaymentMethodsInteractor interactor, StreamData<List<PaymentMethod>> data) {
        if (!interactor.paymentSettingsProvider.getPaymentSettings().isTopUpLimitEnabled()) {
            // Null or empty data passes through unchanged. Methods without a matching asset keep
            // their name and description. Entries are changed in place, so the same list object is
            // emitted.
            if (data == null || data.getData() == null || data.getData().isEmpty()) {
                return Observable.just(data);
            }
            for (PaymentMethod method : data.getData()) {
                IManageableAsset asset = interactor.assetService.getAssetById(method.getProductId());
                if (asset != null) {
                    method.setDescription(asset.getName());
                    method.setName(asset.getLabel());
                }
            }
        }
        return Observable.just(data);
    }

    /**
     * Only LOADING, SUCCESS and ERROR are handled. An ERROR carried inside the stream is logged
     * and passed on as an empty list.
     */
    static void handleMethodsResult(PaymentMethodsInteractor interactor, StreamData<List<PaymentMethod>> result) {
        // Items arrive on the main thread through MethodsResultConsumer. SUCCESS hands the
        // presenter the list unchanged. ERROR hands it an empty list, so the view shows its empty
        // state.
        if (result.getStatus() == StreamData.Status.LOADING) {
            interactor.mPresenter.showLoading();
        } else if (result.getStatus() == StreamData.Status.SUCCESS) {
            interactor.mPresenter.onPaymentMethodsLoaded(result.getData());
        } else if (result.getStatus() == StreamData.Status.ERROR) {
            Logger.log(result.getThrowable());
            interactor.mPresenter.onPaymentMethodsLoaded(Collections.emptyList());
        }
    }
}
