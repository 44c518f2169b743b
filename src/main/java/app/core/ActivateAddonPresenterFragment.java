/*
 * Loads the data for an addon activation screen and reports each result to mPresenter, which this
 * interactor both reads (product code, offer, flags) and calls back into. refresh, loadAddons and
 * loadCategoryAddons choose repository calls from the presenter's current state. The two load
 * methods combine an addon stream with a product stream and hand the result to a presenter
 * transformer. submitOrder sends the order and reports the outcome, and onOrderResponse fetches
 * the loyalty balance before the order result is reported. Every stream here runs on the io
 * scheduler and delivers on the Android main thread.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.api.request.ProductOrderRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivateAddonPresenterFragment<P extends ActivateAddonContracts.ActivateAddonPresenter> extends AbstractInteractor<P> implements ActivateAddonContracts.ActivateAddonInteractor<P> {

    /**
     * Source of the addon, category-addon and detailed-product streams used by the load methods.
     */
    protected final DataSource categoryRepository;
    /**
     * Used to submit orders, to supply the msisdn for the loyalty lookup, and for the config,
     * group and offer-addon loads in refresh.
     */
    protected final AddonsRepository addonRepository;
    protected final LoyaltyRepository loyaltyRepository;

    public ActivateAddonPresenterFragment(AddonsRepository addonRepository, DataSource categoryRepository, LoyaltyRepository loyaltyRepository) {
        this.addonRepository = addonRepository;
        this.categoryRepository = categoryRepository;
        this.loyaltyRepository = loyaltyRepository;
    }

    @Override
    public void init() {
        // super.init() runs first so the base interactor's setup is done before the presenter is
        // told to show its loading state.
        super.init();
        mPresenter.showLoading();
    }

    @SuppressLint("CheckResult")
    @Override
    public final void submitOrder(ProductOrderRequest body, Price accountBalance) {
        // The error mapper sits before compose, so the presenter's order transformer and
        // OrderErrorConsumer already see a 422 with a known code as an
        // ActivateAddonOrderException; accountBalance is handed to both consumers.
        addonRepository.submitOrder(body)
                .onErrorResumeNext(new OrderErrorMapper(this))
                .compose(mPresenter.getOrderStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new OrderSuccessConsumer(this, accountBalance))
                .doOnError(new OrderErrorConsumer(this, accountBalance))
                .subscribe();
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onOrderResponse(ProductOrderResponse response) {

        // The balance is looked up for the msisdn held by addonRepository; the doOnError action
        // and both subscribe callbacks get this interactor and the order response, and the static
        // loyalty helpers below report that response with or without a LoyaltyWrapper.
        loyaltyRepository.loyaltyBalance(addonRepository.getMsisdn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ActivateAddonErrorAction(this, response))
                .subscribe(new ActivateAddonSuccessAction(this, response), new ActivateAddonErrorAction2(this, response));

    }

    @Override
    public void refresh() {
        super.refresh();
        // Nothing loads unless the presenter is orderable; then the config always loads, a group
        // type takes precedence over an offer name, and with a null group type and an empty name
        // only the config is requested.
        if (mPresenter.isOrderable()) {
            addonRepository.loadConfig(mPresenter.getProductCode(), mPresenter.getConfig());
            if (mPresenter.getOfferGroupType() != null) {
                addonRepository.loadGroup(mPresenter.getProductCode(), mPresenter.getOfferGroupType());
            } else if (!TextUtils.isEmpty(mPresenter.getOfferName())) {
                addonRepository.loadOfferAddons(mPresenter.getProductCode(), mPresenter.getOfferName(), mPresenter.isConsumptionRequired(), mPresenter.isContractRequired());
            }
        }
        // getProductCode() must not return null here, since isEmpty() is called on it whenever an
        // offer is set and no product is.
        if (mPresenter.getOffer() != null && mPresenter.getProduct() == null && !mPresenter.getProductCode().isEmpty()) {
            // reload product when offer is assigned
            loadDetailedProduct();
        }
    }

    @SuppressLint("CheckResult")
    public final void loadDetailedProduct() {
        // Uses the same product stream as the addon loads, passed through the presenter's
        // detailed-product transformer; each emission goes to ActivateAddonLoadingAction.
        productStream()
                .compose(mPresenter.getDetailedProductStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivateAddonLoadingAction(this));
    }

    protected final void loadAddons() {
        Observable<StreamData<AddonsResponse>> addonStream;
        // A presenter that is not orderable gets a single StreamData wrapping null instead of a
        // repository call, so combineLatest below still has one value from this side and emits
        // once the product arrives.
        if (mPresenter.isOrderable()) {
            addonStream = categoryRepository.loadAddons(mPresenter.getProductCode(), mPresenter.getOfferGroupType());
        } else {
            addonStream = Observable.just(StreamData.just(null));
        }
        Observable<StreamData<DetailedProduct>> productStream = productStream();

        // combineLatest emits only after both streams have emitted, then again on each later
        // emission from either side, so a product going LOADING then SUCCESS yields two combined
        // values; the disposable is kept in mCompositeDisposable.
        Disposable disposable = Observable.combineLatest(addonStream, productStream, ActivateAddonEmptyStart.combiner)
                .compose(mPresenter.getAddonsWithProductStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivateAddonResultAction(this), ActivateAddonKeyAction.errorConsumer);
        mCompositeDisposable.add(disposable);
    }

    protected final void loadCategoryAddons() {

        Observable<StreamData<CategoryAddonsResponse>> addonStream = null;

        if (mPresenter.isOrderable()) {
            // With loyalty enabled the contract flag is not sent; otherwise the WithContract
            // variant also passes isContractRequired().
            if (mPresenter.isLoyaltyEnabled()) {
                addonStream = categoryRepository.loadCategoryAddons(mPresenter.getProductCode(), mPresenter.getOfferName(), mPresenter.isConsumptionRequired());
            } else {
                addonStream = categoryRepository.loadCategoryAddonsWithContract(mPresenter.getProductCode(), mPresenter.getOfferName(), mPresenter.isConsumptionRequired(), mPresenter.isContractRequired());
            }
        } else {
            addonStream = Observable.just(StreamData.just(null));
        }

        Observable<StreamData<DetailedProduct>> productStream = productStream();
        // StreamPairCombiner pairs the two values and turns an error into a single error value
        // once neither side is loading.
        Disposable disposable = Observable.combineLatest(addonStream, productStream, StreamPairCombiner.INSTANCE)
                .compose(mPresenter.getCategoryAddonsStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivateAddonPairAction(this));
        mCompositeDisposable.add(disposable);
    }

    private Observable<StreamData<DetailedProduct>> productStream() {
        // && binds tighter than ||, so this reads as orderable OR (offer set AND product null AND
        // code non-empty); a presenter that is not orderable, with an offer, no product and code
        // "X", still loads from the repository.
        if (mPresenter.isOrderable() || mPresenter.getOffer() != null && mPresenter.getProduct() == null && !mPresenter.getProductCode().isEmpty()) {
            return categoryRepository.loadProduct(mPresenter.getProductCode(), mPresenter.getConfig());
        } else {
            // Otherwise a single value tagged "empty" that holds a new DetailedProduct is emitted,
            // so the combining streams still get a product side.
            return Observable.just(StreamData.just("empty", new DetailedProduct()));
        }
    }

    // Loyalty balance failed: the order result is reported without loyalty data.
    static void onLoyaltyBalanceError(ActivateAddonPresenterFragment view, ProductOrderResponse response) {
        ((ActivateAddonContracts.ActivateAddonPresenter) view.mPresenter).onLoyaltyOrderResult(null, response);
    }

    /**
     * Makes the same presenter call as the failure paths, but passes the loaded LoyaltyWrapper.
     */
    static void onLoyaltyBalanceLoaded(ActivateAddonPresenterFragment view, ProductOrderResponse response, LoyaltyWrapper wrapper) {
        ((ActivateAddonContracts.ActivateAddonPresenter) view.mPresenter).onLoyaltyOrderResult(wrapper, response);
    }

    /**
     * Reports the order with a null wrapper, exactly as onLoyaltyBalanceError does.
     */
    static void onLoyaltyBalanceFailed(ActivateAddonPresenterFragment view, ProductOrderResponse response) {
        ((ActivateAddonContracts.ActivateAddonPresenter) view.mPresenter).onLoyaltyOrderResult(null, response);
    }

    static void onDetailedProduct(ActivateAddonPresenterFragment view, StreamData data) {
        ActivateAddonContracts.ActivateAddonPresenter presenter = (ActivateAddonContracts.ActivateAddonPresenter) view.mPresenter;
        // Only LOADING and SUCCESS are handled; an ERROR value leaves the presenter unchanged
        // here.
        if (data.getStatus() == StreamData.Status.LOADING) {
            presenter.showLoading();
        }
        if (data.getStatus() == StreamData.Status.SUCCESS) {
            presenter.onProductLoaded();
            // data must hold a Product or the cast throws; consumption values are then set from
            // the presenter's own offer with null as the second argument.
            presenter.showProduct((Product) data.getData());
            presenter.setConsumptionValues(presenter.getOffer(), null);
        }
    }

    // Errors are only forwarded once neither stream is still loading.
    static StreamData combineAddonsWithProduct(StreamData addons, StreamData product) {
        // The addon error is checked first, so when both fail only its throwable is returned,
        // logged as an error, while a product-only failure is logged as a warning; if either side
        // is still LOADING a pair is returned even though the other failed, so LOADING addons with
        // an ERROR product yields a pair.
        if (addons.getStatus() != StreamData.Status.LOADING && product.getStatus() != StreamData.Status.LOADING) {
            if (addons.getStatus() == StreamData.Status.ERROR) {
                L.error(addons.getThrowable());
                return StreamData.error(addons.getThrowable());
            }
            if (product.getStatus() == StreamData.Status.ERROR) {
                L.warn(product.getThrowable());
                return StreamData.error(product.getThrowable());
            }
        }
        return StreamData.just(new Pair(addons, product));
    }

}
