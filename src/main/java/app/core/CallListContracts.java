/*
 * Groups the call-list screen's contracts: an interactor that fetches billing cycles, a presenter
 * API that the interactor and cards call back into, a router that builds cards and the progress
 * row, and the view the presenter drives.
 */
package app.core;

import io.reactivex.Observable;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import java.util.List;

public final class CallListContracts {

    /**
     * Takes the billing account id and how many cycles to fetch; the result is handed back through
     * the presenter's onBillingCyclesLoaded.
     */
    public interface BillingCycleContract extends BaseInteractor<CallListPresenterApi> {
        void requestBillingCycles(String billingAccountId, int cycleCount);
    }

    public interface CallListPresenterApi extends MvpPresenter, CallListCardAdapter.CardListener, CallListActions {
        void loadMore();

        void onBillingCyclesLoaded(BillingCyclesResponse billingCyclesResponse);

        void retryBillingCycles();

        boolean hasMoreItems();

        /**
         * Supplies the transformer that the interactor casts to a SingleTransformer and applies to
         * the billing-cycle request.
         */
        NetworkErrorComposer<BillingCyclesResponse> createBillingCyclesRequest();

        boolean isLoading();
    }

    /**
     * Returns items as RatingCardAdapter; callers cast them to CallListCardAdapter or
     * ProgressItem.
     */
    public interface CallListRouter extends MvpRouter {
        RatingCardAdapter createCallListCard(String productId, ProductCategory productCategory, String nonce, Observable<LifecycleEvent> lifecycleObservable, CallListCardAdapter.CardListener cardListener, ResultListener resultListener, List<?> months, u269u24d fragmentManager, DataAdapter dataAdapter, CallListStyles.CardStyle headerStyle, CallListStyles.CardStyle bodyStyle, CallListStyles.CardStyle footerStyle, boolean filterEnabled, boolean searchEnabled);

        RatingCardAdapter createProgressItem(CallListItems.MonthFilter monthFilter);
    }

    public interface CallListScreenView extends MvpView<CallListPresenterApi> {
        void clearView();

        Pin getPin();

        DetailedProduct getProduct();

        void setAdapter(DataAdapter dataAdapter);

        void setLoading(boolean loading);

        void showError(ViewEvent viewEvent);
    }
}
