/*
 * Drives the add-on category screen. When created, it shows loading and takes the product from the
 * view or fetches it by id. It then fetches the add-on groups for the view's category and turns
 * them into list rows. Both requests run one after the other on the io scheduler, and the result
 * arrives on the main thread. On failure the error is logged and the screen leaves loading with no
 * rows. Row clicks go to the router with the view's product, privilege and product type.
 */
package app.core;

import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.service.data.entities.service.AddonGroup;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The add-on category screen's presenter: reads the product (when the screen was opened with its
 * id only) and its add-on groups; without a category it lists the groups as category rows, with one
 * it lists that category's add-ons as offer rows.
 */
public class CategoryAddonPresenter extends BasePresenter<CategoryAddonContract.View, CategoryAddonContract.Router, CategoryAddonInteractor>
        implements CategoryAddonContract.Presenter {

    /** The category row's and the offer row's layouts (the adapter's view types). */
    public static final int CATEGORY_ROW = 2131493284;
    public static final int OFFER_ROW = 2131493341;

    private final AnalyticsTracker analyticsService;
    private final IServiceCmsSettings serviceSettings;
    private final ILoyaltyCmsSettings loyaltySettings;

    public CategoryAddonPresenter(CategoryAddonContract.View view, CategoryAddonContract.Router router, CategoryAddonInteractor interactor,
                                  AnalyticsTracker analyticsService, Object productHelper, IServiceCmsSettings serviceSettings,
                                  ILoyaltyCmsSettings loyaltySettings) {
        super(view, router, interactor);
        this.analyticsService = analyticsService;
        this.serviceSettings = serviceSettings;
        this.loyaltySettings = loyaltySettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showLoading();
        Product known = mView.getProduct();
        String productId = mView.getProductId();
        // A product the view already holds skips the profile lookup; only otherwise is the id used
        // to fetch it.
        Single<Product> product = known != null ? Single.just(known) : mInteractor.getProduct(productId);
        // flatMap starts the add-on request only after the product resolves, and pairs the two so
        // the subscriber can set the product and build the rows together. The subscription is kept
        // in the composite disposable.
        mCompositeDisposable.add(product
                .flatMap(p -> mInteractor.getAddons(productId, mView.getCategoryId()).map(response -> Pair.create(p, response)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mView.setProduct(result.first);
                    showGroups(result.second.getAddonGroups());
                }, error -> {
                    // On error no rows are added, but showContent still ends the loading state.
                    Logger.log("add-on categories of %s: %s", productId, error);
                    mView.showContent();
                }));
    }

    private void showGroups(List<AddonGroup> groups) {
        List<ListItem> items = new ArrayList<>();
        String categoryId = mView.getCategoryId();
        for (AddonGroup group : groups) {
            // With no category id this is the top-level listing: each group becomes one category
            // row whose id is the group's type. A group holding 3 add-ons gives a row with count
            // 3.
            if (categoryId == null) {
                ListItem<CategoryListItemModel.CategoryData> row =
                        new ListItem<>(new CategoryListItemModel.CategoryData(group.getType(), group.getName(), group.getAddons().size()), false);
                row.setViewType(CATEGORY_ROW);
                items.add(row);
            } else {
                // With a category, all returned groups are flattened: every add-on becomes an
                // offer row, so groups of 2 and 3 add-ons give 5 rows.
                for (Addon addon : group.getAddons()) {
                    ListItem<Offer> row = new ListItem<>(Offer.of(addon), false);
                    row.setViewType(OFFER_ROW);
                    items.add(row);
                }
            }
        }
        // Only the final row is flagged, whichever kind it is; an empty response flags nothing.
        if (!items.isEmpty()) {
            items.get(items.size() - 1).isLast = true;
        }
        // Content is shown before the rows are added, also when the list is empty.
        mView.showContent();
        mView.addItems(items);
    }

    @Override
    public IServiceCmsSettings getItemViewConfig() {
        return serviceSettings;
    }

    @Override
    public void onCategoryClicked(CategoryListItemModel.CategoryData category) {
        mRouter.openCategory(mView.getProduct(), category, mView.getExtraPrivilege(), mView.getProductType());
    }

    @Override
    public void onOfferClicked(Offer offer) {
        mRouter.openOffer(mView.getProduct(), offer, mView.getExtraPrivilege(), mView.getProductType());
    }
}
