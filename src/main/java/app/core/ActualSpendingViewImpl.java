/*
 * Loads the data behind the actual spending screen and reports it to the presenter. init either
 * reuses a container passed in at construction or picks one of four product streams from the
 * presenter's prepaid, cached and offline flags. It runs that stream on an I/O thread and delivers
 * each status update on the main thread. The subscription is added to the shared composite
 * disposable alongside the interactor's other subscriptions.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.service.details.ActualSpendingContainer;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import io.reactivex.internal.functions.Functions;

public final class ActualSpendingViewImpl extends AbstractInteractor<ActualSpendingContract.ActualSpendingPresenter> implements ActualSpendingContract.ActualSpendingView {

    /**
     * Preloaded container; when it is non-null, init shows it and loads nothing.
     */
    protected ActualSpendingContainer container;

    protected DataSource service;

    protected AddonsRepository repository;

    public ActualSpendingViewImpl(ActualSpendingContainer actualSpendingContainer,
                                  DataSource service,
                                  AddonsRepository repository) {
        container = actualSpendingContainer;
        this.service = service;
        this.repository = repository;
    }

    @Override
    public final void init() {
        super.init();
        // A ready container takes priority over any lookup, so in that case none of the
        // presenter's ids or flags are read.
        if (container != null) {
            mPresenter.showContainer(container);
            return;
        }
        String subscriptionId = mPresenter.getSubscriptionId();
        // A null or empty subscription id means there is nothing to load, and the presenter is
        // told the asset is missing instead.
        if (!(subscriptionId == null || subscriptionId.isEmpty())) {
            Observable<StreamData<DetailedProduct>> source;
            // Postpaid picks the offline or live product by the offline flag, and only the live
            // call also takes the product category. Prepaid picks the cached or fresh prepaid
            // product by the cached flag. For example, prepaid with cached true reads
            // getCachedPrepaidProduct.
            if (!mPresenter.isPrepaid()) {
                source = mPresenter.isOffline()
                         ? service.getOfflineProduct(mPresenter.getSubscriptionId())
                         : service.getProduct(mPresenter.getSubscriptionId(), mPresenter.getProductCategory());
            } else if (mPresenter.isCached()) {
                source = service.getCachedPrepaidProduct(mPresenter.getSubscriptionId());
            } else {
                source = service.getPrepaidProduct(mPresenter.getSubscriptionId());
            }
            // Work subscribes on the I/O scheduler and results are observed on the main thread, so
            // every presenter callback runs there. A terminal stream error is not sent to the
            // presenter; it goes to RxJava's default missing-error handler.
            this.mCompositeDisposable.add(source.subscribeOn(Schedulers.io())
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(data -> {
                                                  // Each item carries a status: success passes the
                                                  // product, error passes the throwable, loading calls
                                                  // showLoading, and any other status is ignored.
                                                  if (data.getStatus() == StreamData.Status.SUCCESS) {
                                                      mPresenter.showProduct(data.getData());
                                                  } else if (data.getStatus() == StreamData.Status.ERROR) {
                                                      mPresenter.showError(data.getThrowable());
                                                  } else if (data.getStatus() == StreamData.Status.LOADING) {
                                                      mPresenter.showLoading();
                                                  }
                                              }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else {
            mPresenter.onMissingAsset();
        }
    }

    @Override
    public final IManageableAsset getManageableAsset() {
        // Looks up the asset by the presenter's current asset id on every call, with no caching
        // here.
        return this.repository.getManageableAsset(mPresenter.getManageableAssetId());
    }

    @Override
    public final void refresh(boolean skipCache) {
        // Adds nothing to the base refresh; init is not run again from here.
        super.refresh(skipCache);
    }
}
