/*
 * onCreate starts refresh, which shows progress, resolves the product, fetches the group's offers
 * for it and hands both to the view, with the offers turned into rows by the helper. A tapped
 * offer is only shown; onPurchaseClicked later reads the selection back from the view to build the
 * confirmation dialog. activateAddon sends the order and, on success, refreshes the interactor,
 * shows a toast and finishes the activity. Every subscription joins the inherited composite
 * disposable, and work runs on the io scheduler while results arrive on the main thread.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The offer group activation's presenter: reads the product when the screen was not given it and
 * the offers of the group, lists them as selectable rows, takes the tapped one as the offer to
 * activate, and on the confirmed dialog sends its activation order, then closes with its message.
 */
public class ActivateAddonPresenterImpl extends BasePresenter<ActivateAddonContract.View, OfferAdapterHelper, OfferInteractor>
        implements ActivateAddonContract.Presenter {

    private final OfferAdapterHelper helper;
    private final AnalyticsTracker analytics;

    public ActivateAddonPresenterImpl(ActivateAddonContract.View view, OfferInteractor interactor, OfferAdapterHelper helper, Object productRepository,
                                      Consumer<Throwable> errorHandler, Object planRepository, AnalyticsTracker analytics, Object userSettings,
                                      IServiceCmsSettings serviceSettings, ILoyaltyCmsSettings loyaltySettings, Scheduler scheduler) {
        // The same helper is passed to the base constructor and kept here, so getOfferBinder
        // returns the object that builds and formats the rows.
        super(view, helper, interactor);
        this.helper = helper;
        this.analytics = analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading starts as soon as the presenter is created; refresh can run again later to
        // reload.
        refresh();
    }

    @Override
    public void refresh() {
        mView.showProgress();
        Product known = mView.getProduct();
        // The product the screen already holds is reused only when it exists and the screen was
        // not opened by a deep link; otherwise it is fetched by id. For example, a deep-linked
        // screen that already knows its product still fetches it.
        Single<Product> product = known != null && !mView.isDeepLink() ? Single.just(known) : mInteractor.getProduct(mView.getProductId());
        // Offers need the product's id, so they are fetched only after the product resolves, then
        // paired with it so one subscriber can show both.
        mCompositeDisposable.add(product.flatMap(p -> mInteractor.getOffers(p.getId(), mView.getOfferGroup()).map(o -> new android.util.Pair<>(p, o)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    mView.showProduct(loaded.first);
                    mView.showOffers(helper.createItems(loaded.second));
                }, error -> {
                    Logger.log("offers of %s: %s", mView.getProductId(), error);
                    // Content replaces the progress shown at the start of refresh before the error
                    // dialog opens.
                    mView.showContent();
                    mView.showErrorDialog(mView.getViewContext().getString(R.string.service__service_addon__activate__error));
                }));
    }

    @Override
    public OfferAdapterHelper getOfferBinder() {
        return helper;
    }

    @Override
    public void onOfferClicked(Offer offer) {
        // A tap only shows the offer; the purchase reads the selection back from the view.
        mView.showOffer(offer);
    }

    @Override
    public int getPurchaseButtonTextRes(ActivationType activationType) {
        // Offers that need an administrator's approval get the request label; every other type,
        // UNKNOWN and null included, gets the purchase label.
        return activationType == ActivationType.ADMIN_APPROVAL ? R.string.service__service_addon__activate__request_button
                : R.string.service__service_addon__activate__purchase_button;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPurchaseClicked() {
        Offer offer = mView.getSelectedOffer();
        Product product = mView.getProduct();
        // Without both a selected offer and a loaded product there is nothing to confirm, so the
        // tap does nothing.
        if (offer == null || product == null) {
            return;
        }
        String serviceName = product.getFormattedName(null);
        // The TV service name prefers the product's label and falls back to its plain name.
        String tvServiceName = product.getLabel() != null ? product.getLabel() : product.getName();
        // The loyalty price text is formatted only for loyalty offers and is null otherwise; the
        // last argument is always null.
        mView.showConfirmationDialog(mView.getCategory(), offer.getName(), offer.getId(), offer.getName(), serviceName, offer.getPrice(),
                offer.getBillingPeriod(), offer.getActivationType(), tvServiceName, offer.isLoyaltyOffer(),
                offer.isLoyaltyOffer() ? helper.formatPrice(offer) : null, null);
    }

    @Override
    public void activateAddon(String addonId, Price price, Plan plan) {
        Offer offer = mView.getSelectedOffer();
        // The loaded product's id is preferred; until the product arrives, the id the screen was
        // opened with is used.
        String productId = mView.getProduct() != null ? mView.getProduct().getId() : mView.getProductId();
        mView.showProgress();
        // When a plan is given, its id is activated instead of the add-on id.
        mCompositeDisposable.add(mInteractor.activate(productId, plan != null ? plan.getId() : addonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The toast names the selected offer, or the add-on id when none is selected.
                    // The screen closes with RESULT_OK only when its context is an activity.
                    mInteractor.refresh();
                    android.widget.Toast.makeText(mView.getViewContext(), mView.getViewContext().getString(
                            R.string.service__service_addon__activate__success, offer != null ? offer.getName() : addonId), android.widget.Toast.LENGTH_LONG).show();
                    if (mView.getViewContext() instanceof android.app.Activity) {
                        ((android.app.Activity) mView.getViewContext()).setResult(android.app.Activity.RESULT_OK);
                        ((android.app.Activity) mView.getViewContext()).finish();
                    }
                }, error -> {
                    Logger.log("activation of %s on %s: %s", addonId, productId, error);
                    // As in refresh, content replaces the progress before the error dialog opens,
                    // and the screen stays where it is.
                    mView.showContent();
                    mView.showErrorDialog(mView.getViewContext().getString(R.string.service__service_addon__activate__error));
                }));
    }
}
