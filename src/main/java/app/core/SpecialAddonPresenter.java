/*
 * Loads the product and the offer (fetched by id when not supplied), then fills the list. The
 * first row is the offer; plans and a loyalty points balance are added when they apply.
 * onPurchaseClicked only opens the confirmation dialog. The dialog's confirmation calls
 * activateAddon, which submits the order, refreshes the add-ons and closes with a message; every
 * failure shows the same error dialog.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The add-on activation's presenter: reads the product and the offer when the screen was not
 * given them (a deep link names their ids), shows the offer's row and its plans, for an offer paid
 * in loyalty points the customer's points balance, and on the confirmed dialog sends the
 * activation order (of the chosen plan's offer for a subscription), then closes with its message.
 */
public class SpecialAddonPresenter extends BasePresenter<SpecialAddonContract.View, SpecialAddonRouter, SpecialAddonInteractor>
        implements SpecialAddonContract.Presenter {

    /** The offer row's, the plan row's and the points balance row's layouts (the adapter's view types). */
    public static final int OFFER_ROW = 2131493342;
    public static final int PLAN_ROW = 2131493360;
    public static final int BALANCE_ROW = R.layout.service__item_loyalty_balance;

    private final LanguageService languageService;
    private final Consumer<Throwable> errorHandler;
    private final AnalyticsTracker analytics;
    private final LoyaltyRepository loyaltyRepository;

    public SpecialAddonPresenter(SpecialAddonContract.View view, SpecialAddonInteractor interactor, SpecialAddonRouter router, Object userRepository,
                                 LanguageService languageService, Consumer<Throwable> errorHandler, AnalyticsTracker analytics,
                                 DateFormatUtil dateFormatUtil, IServiceCmsSettings serviceSettings, ILoyaltyCmsSettings loyaltySettings,
                                 LoyaltyRepository loyaltyRepository) {
        super(view, router, interactor);
        this.languageService = languageService;
        this.errorHandler = errorHandler;
        this.analytics = analytics;
        this.loyaltyRepository = loyaltyRepository;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showProgress();
        Product known = mView.getProduct();
        // A product passed to the screen is reused unless it was opened by deep link; then it is
        // fetched by the product id, even if a product object is present.
        Single<Product> product = known != null && !mView.isDeepLink() ? Single.just(known) : mInteractor.getProduct(mView.getProductId());
        Offer given = mView.getOffer();
        // Without an offer object the add-on is fetched by id and converted with Offer::of.
        Single<Offer> offer = given != null ? Single.just(given) : mInteractor.getAddon(mView.getAddonId()).map(Offer::of);
        // flatMap loads the product first and the offer second, in sequence. Either failure
        // reaches the single error handler, and the view gets nothing from a partial load.
        mCompositeDisposable.add(product.flatMap(p -> offer.map(o -> new android.util.Pair<>(p, o)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    mView.showProduct(loaded.first);
                    mView.showOffer(loaded.second);
                }, error -> {
                    Logger.log("add-on %s of %s: %s", mView.getAddonId(), mView.getProductId(), error);
                    // Progress was shown in onCreate, so content is restored before the error
                    // dialog appears.
                    mView.showContent();
                    mView.showErrorDialog(languageService.getString(R.string.service__service_addon__activate__error));
                }));
    }

    @Override
    public void onOfferLoaded(Offer offer) {
        ArrayList<ListItem> items = new ArrayList<>();
        ListItem<Offer> row = new ListItem<>(offer, false);
        row.setViewType(OFFER_ROW);
        items.add(row);
        mView.showItems(items);
        // The balance is only requested for a loyalty offer and when a loyalty repository was
        // supplied. It uses the product's id if a product is known, otherwise the screen's product
        // id.
        if (offer.isLoyaltyOffer() && loyaltyRepository != null) {
            Product product = mView.getProduct();
            mCompositeDisposable.add(loyaltyRepository.loyaltyBalance(product != null ? product.getId() : mView.getProductId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(balance -> {
                        // The balance goes out in its own showItems call with one row, after the
                        // offer row, once the request answers. A failed request is only logged and
                        // adds no row.
                        ArrayList<ListItem> rows = new ArrayList<>();
                        ListItem<CharSequence> balanceRow = new ListItem<>(languageService.getString(R.string.service__service_addon__loyalty_balance,
                                String.valueOf(balance.getPoints())), false);
                        balanceRow.setViewType(BALANCE_ROW);
                        rows.add(balanceRow);
                        mView.showItems(rows);
                    }, error -> Logger.log("loyalty balance: %s", error)));
        }
    }

    @Override
    public void loadPlans() {
        Offer offer = mView.getOffer();
        // Plans are listed only for a subscription offer; otherwise nothing is shown.
        if (offer == null || !offer.isSubscriptionPlan()) {
            return;
        }
        ArrayList<ListItem> items = new ArrayList<>();
        for (Plan plan : offer.getPlan()) {
            ListItem<Plan> row = new ListItem<>(plan, false);
            row.setViewType(PLAN_ROW);
            items.add(row);
        }
        // Flags the final plan row; with three plans, only the third gets isLast.
        items.get(items.size() - 1).isLast = true;
        mView.showItems(items);
    }

    @Override
    public void onPlanClicked(Plan plan) {
        mView.onPlanSelected(plan);
    }

    /** The offer row's link: the offer's terms and conditions. */
    @Override
    public void onOfferClicked(Offer offer) {
        // A null or empty terms url makes the click do nothing.
        if (offer.getTermsAndConditionsUrl() != null && !offer.getTermsAndConditionsUrl().isEmpty()) {
            mRouter.openUrl(offer.getTermsAndConditionsUrl());
        }
    }

    @Override
    public int getPurchaseButtonTextRes(ActivationType activationType) {
        // ADMIN_APPROVAL offers get the request button label; every other activation type gets the
        // purchase label.
        return activationType == ActivationType.ADMIN_APPROVAL ? R.string.service__service_addon__activate__request_button
                : R.string.service__service_addon__activate__purchase_button;
    }

    @Override
    public void onBackPressed() {
    }

    /** The confirmation names the offer, the service and the price (of the chosen plan for a subscription, in points for a loyalty offer). */
    @Override
    public void onPurchaseClicked() {
        Offer offer = mView.getOffer();
        Product product = mView.getProduct();
        // Without both an offer and a product there is nothing to confirm, so the click is
        // ignored.
        if (offer == null || product == null) {
            return;
        }
        Plan plan = mView.getSelectedPlan();
        // A selected plan with its own price wins; a plan without a price, or no plan, falls back
        // to the offer's price.
        Price price = plan != null && plan.hasPrice() ? plan.getPrice() : offer.getPrice();
        String serviceName = product.getFormattedName(null);
        // The TV service name prefers the product's label and falls back to its name.
        String tvServiceName = product.getLabel() != null ? product.getLabel() : product.getName();
        mView.showConfirmationDialog(mView.getCategory(), offer.getName(), offer.getId(), offer.getName(), serviceName, price,
                offer.getBillingPeriod(), offer.getActivationType(), tvServiceName, offer.isLoyaltyOffer(),
                offer.isLoyaltyOffer() ? offer.getPointsFormat(languageService) : null, plan);
    }

    @Override
    public void activateAddon(String addonId, Price price, Plan plan) {
        Offer offer = mView.getOffer();
        // Same fallback as the balance: the product object's id, else the id the screen was given.
        String productId = mView.getProduct() != null ? mView.getProduct().getId() : mView.getProductId();
        mView.showProgress();
        // For a subscription the chosen plan's id is ordered in place of the add-on id, e.g. plan
        // "p7" on add-on "a1" orders "p7".
        mCompositeDisposable.add(mInteractor.activate(productId, plan != null ? plan.getId() : addonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Add-ons are refreshed before the screen closes; the message names the offer,
                    // or the add-on id when no offer object is held.
                    mInteractor.refresh();
                    mRouter.finishWithMessage(languageService.getString(R.string.service__service_addon__activate__success,
                            offer != null ? offer.getName() : addonId));
                }, error -> {
                    Logger.log("activation of %s on %s: %s", addonId, productId, error);
                    mView.showContent();
                    mView.showErrorDialog(languageService.getString(R.string.service__service_addon__activate__error));
                }));
    }
}
