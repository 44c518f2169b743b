/*
 * Groups the interfaces that split the actual spending screen into a view, a presenter, a loading
 * interactor and a router. The presenter exposes the subscription id, asset id, product category
 * and prepaid, cached and offline flags, and the loader reads these to pick a data source. The
 * loader then reports back through the presenter's loading, product, container and error calls.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.service.data.entities.service.details.ActualSpendingContainer;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

public final class ActualSpendingContract {
    /**
     * Screen side: supplies the ids and category the presenter forwards, and renders a container,
     * an empty state, an error or the refreshing state.
     */
    public interface ActualSpendingViewContract extends MvpView<ActualSpendingPresenter> {

        String getSubscriptionId();

        String getManageableAssetId();

        ProductCategory getProductCategory();

        void showContainer(ActualSpendingContainer container);

        void showNoData();

        void showError(Throwable throwable);

        void setRefreshing(boolean state);

        void hideContent();

        void finish();

    }

    /**
     * The flags and ids here are read by the loader before it chooses which product stream to
     * subscribe to.
     */
    public interface ActualSpendingPresenter extends MvpPresenter {

        void onLoadStarted();

        boolean isCached();

        boolean isPrepaid();

        boolean isOffline();

        String getSubscriptionId();

        String getManageableAssetId();

        ProductCategory getProductCategory();

        void showLoading();

        void showProduct(DetailedProduct product);

        void showContainer(ActualSpendingContainer container);

        void showError(Throwable throwable);

        /**
         * Called when there is no usable subscription id, so no product can be loaded.
         */
        void onMissingAsset();
    }

    /**
     * Loading side of the screen; besides the base interactor calls, it resolves the manageable
     * asset for the presenter's asset id.
     */
    public interface ActualSpendingView extends BaseInteractor<ActualSpendingPresenter> {

        IManageableAsset getManageableAsset();
    }

    /**
     * Opens contextual help for an item and screen type, carrying the subscription and asset ids
     * along.
     */
    public interface ActualSpendingRouter extends MvpRouter {
        void openContextualHelp(ContextualHelpItem contextualHelpItem, ContextualHelpItemType screen, String subscriptionId, String manageableAssetId);

    }
}
