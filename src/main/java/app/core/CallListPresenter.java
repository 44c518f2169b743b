/*
 * Drives the call-list screen: it owns the list of cards shown through a DataAdapter and decides
 * how the call-list card is built. onCreate sets up the shared progress row, the nonce and the
 * adapter, then either builds a card for the last monthsToLoad calendar months or, when the CMS
 * billing-cycle flow is on, builds nothing. In that flow retryBillingCycles asks the interactor
 * for cycles and onBillingCyclesLoaded builds the card from them. Paging, filter and search calls
 * go to the current card, and card results become view errors or a cleared view.
 */
package app.core;

import io.reactivex.Observable;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.calllistcard.CallListCardAdapter;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import com.meldalio.oneapp.service.data.entities.calllist.CallListMonth;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import io.reactivex.schedulers.Schedulers;

public final class CallListPresenter extends BasePresenter<CallListContracts.CallListScreenView, CallListContracts.CallListRouter, CallListContracts.BillingCycleContract> implements CallListContracts.CallListPresenterApi, ResultListener {
    private CallListCardAdapter adapter;
    private DataAdapter dataAdapter;
    protected DateFormatUtil dateFormatter;
    protected IServiceCmsSettings cmsSettings;
    /**
     * Number of calendar months offered to the card outside the billing-cycle flow; set once in
     * the constructor.
     */
    protected int monthsToLoad;

    /**
     * Read from the view's Pin in onCreate and passed to each card created.
     */
    private String nonce;
    /**
     * One shared progress row created in onCreate; addMonthItem and removeProgressItem add and
     * remove this same instance.
     */
    private ProgressItem progressItem;
    protected LanguageService languageService;
    /**
     * The list given to the DataAdapter in onCreate; cards and the progress row are appended to
     * it.
     */
    List<RatingCardAdapter> items = new ArrayList();

    public CallListPresenter(CallListContracts.CallListScreenView callListScreenView, CallListContracts.CallListRouter callListRouter, CallListContracts.BillingCycleContract billingCycleContract, LanguageService languageService, DateFormatUtil dateFormatUtil, IServiceCmsSettings cmsSettingsService) {
        super(callListScreenView, callListRouter, billingCycleContract);
        this.languageService = languageService;
        this.dateFormatter = dateFormatUtil;
        this.cmsSettings = cmsSettingsService;
        // A CMS last-month count of 0 falls back to 12 months; any other value, for example 6, is
        // used as is, and a negative value makes the month loop in onCreate add nothing.
        this.monthsToLoad = cmsSettingsService.getCallList().getLastMonthCount() == 0 ? 12 : cmsSettingsService.getCallList().getLastMonthCount();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created with the empty month filter; addMonthItem sets the real filter later.
        this.progressItem = (ProgressItem) ((CallListContracts.CallListRouter) this.mRouter).createProgressItem(CallListItems.MonthFilter.EMPTY_MONTH_FILTER);
        this.progressItem.setResultListener(this);
        // The nonce stays null when the view has no Pin, and that null is passed to any card built
        // here or in onBillingCyclesLoaded.
        this.nonce = ((CallListContracts.CallListScreenView) this.mView).getPin() == null ? null : ((CallListContracts.CallListScreenView) this.mView).getPin().getNonce();
        // The adapter is created and handed to the view before the early return, so both flows get
        // a list, which stays empty in the billing-cycle flow until cycles arrive.
        this.dataAdapter = new DataAdapter(this.items, this.mLifecycleObservable);
        ((CallListContracts.CallListScreenView) this.mView).setAdapter(this.dataAdapter);
        // With the billing-cycle flow on, no card is built here; onBillingCyclesLoaded creates it
        // once cycles arrive.
        if (this.cmsSettings.getCallList().isBillingCycleFlowEnabled()) {
            return;
        }
        CallListContracts.CallListRouter callListRouter = (CallListContracts.CallListRouter) this.mRouter;
        String id = ((CallListContracts.CallListScreenView) this.mView).getProduct().getId();
        ProductCategory category = ((CallListContracts.CallListScreenView) this.mView).getProduct().getCategory();
        String nonce = this.nonce;
        Observable<LifecycleEvent> observable = this.mLifecycleObservable;
        // Walks back from the current month: with monthsToLoad 3 in a January, the list is
        // January, then December and November of the year before, since minusMonths handles the
        // year change.
        DateTime dateTime = new DateTime();
        ArrayList months = new ArrayList();
        for (int i = 0; i < this.monthsToLoad; i++) {
            months.add(new CallListMonth(dateTime.getYear(), dateTime.getMonthOfYear()));
            dateTime = dateTime.minusMonths(1);
        }
        // The presenter is passed as both card listener and result listener, so card callbacks and
        // results come back here.
        this.adapter = (CallListCardAdapter) callListRouter.createCallListCard(id, category, nonce, observable, this, this, toMonthPairs(months), ((CallListScreen) this.mView).getFragmentManager(), this.dataAdapter, CallListStyles.headerStyle(), CallListStyles.bodyStyle(), CallListStyles.footerStyle(), this.cmsSettings.getCallList().isFilterActionEnabled(), this.cmsSettings.getCallList().isSearchActionEnabled());
        this.items.add(this.adapter);
    }

    /**
     * Builds the transformer for the billing-cycle request from the view's context, a retry
     * runnable that calls retryBillingCycles again, the scheduler from Schedulers.ˊ() and a host
     * action named Action.CloseHost; NetworkErrorComposerFactory.init runs first on every call.
     */
    @Override // app.core.CallListContracts.CallListPresenterApi
    public NetworkErrorComposer<BillingCyclesResponse> createBillingCyclesRequest() {
        NetworkErrorComposerFactory.init();
        return NetworkErrorComposerFactory.compose(((CallListContracts.CallListScreenView) this.mView).getViewContext(), new RetryBillingCyclesAction(this), Schedulers.ˊ(), new HostAction("Action.CloseHost"), true);
    }

    @Override // app.core.CallListContracts.CallListPresenterApi
    public void retryBillingCycles() {
        // Does nothing unless the billing-cycle flow is on, so the retry runnable has no effect in
        // the month-based flow.
        if (!this.cmsSettings.getCallList().isBillingCycleFlowEnabled()) {
            return;
        }
        // A missing product or a null or empty billing account id only logs; loading is never
        // switched on, so nothing has to switch it off.
        if (((CallListContracts.CallListScreenView) this.mView).getProduct() == null || ((CallListContracts.CallListScreenView) this.mView).getProduct().getBillingAccountId() == null || ((CallListContracts.CallListScreenView) this.mView).getProduct().getBillingAccountId().isEmpty()) {
            Logger.log("Product is null");
        } else {
            ((CallListContracts.CallListScreenView) this.mView).setLoading(true);
            ((CallListContracts.BillingCycleContract) this.mInteractor).requestBillingCycles(((CallListContracts.CallListScreenView) this.mView).getProduct().getBillingAccountId(), this.cmsSettings.getCallList().getBillingCycleCount());
        }
    }

    /**
     * Loading is cleared first so the view stops showing progress even when the response is null
     * or has no cycles; in those cases no card is added.
     */
    @Override // app.core.CallListContracts.CallListPresenterApi
    public void onBillingCyclesLoaded(BillingCyclesResponse billingCyclesResponse) {
        ((CallListContracts.CallListScreenView) this.mView).setLoading(false);
        if (billingCyclesResponse == null || billingCyclesResponse.getBillingCycles().isEmpty()) {
            Logger.log("billing cycles empty");
            return;
        }
        // Same setup as the card in onCreate, but the months passed are the response's billing
        // cycles rather than month and label pairs; the new card becomes this.adapter, the target
        // of paging, filter and search.
        this.adapter = (CallListCardAdapter) ((CallListContracts.CallListRouter) this.mRouter).createCallListCard(((CallListContracts.CallListScreenView) this.mView).getProduct().getId(), ((CallListContracts.CallListScreenView) this.mView).getProduct().getCategory(), this.nonce, this.mLifecycleObservable, this, this, billingCyclesResponse.getBillingCycles(), ((CallListScreen) this.mView).getFragmentManager(), this.dataAdapter, CallListStyles.headerStyle(), CallListStyles.bodyStyle(), CallListStyles.footerStyle(), this.cmsSettings.getCallList().isFilterActionEnabled(), this.cmsSettings.getCallList().isSearchActionEnabled());
        this.items.add(this.adapter);
    }

    /**
     * Pairs each month with its label: the localized monthLabel string is used as the format
     * pattern and applied to midnight on the first day of that month, through the formatter's own
     * language service. Input order is kept.
     */
    private List<Pair<CallListMonth, String>> toMonthPairs(List<CallListMonth> list) {
        ArrayList monthPairs = new ArrayList();
        for (CallListMonth callListMonth : list) {
            DateFormatUtil dateFormatUtil = this.dateFormatter;
            int monthLabel = ServiceResources.StringIds.monthLabel;
            monthPairs.add(new Pair(callListMonth, dateFormatUtil.format(dateFormatUtil.languageService.getString(monthLabel, new Object[0]), new DateTime(callListMonth.getYear(), callListMonth.getMonth(), 1, 0, 0)).toString()));
        }
        return monthPairs;
    }

    /**
     * isLoading, hasMoreItems, loadMore and search read this.adapter directly, so they expect a
     * card to exist; applyFilter and resetSearch skip when none does.
     */
    @Override // app.core.CallListContracts.CallListPresenterApi
    public boolean isLoading() {
        return this.adapter.loading;
    }

    @Override // app.core.CallListContracts.CallListPresenterApi
    public boolean hasMoreItems() {
        return this.adapter.hasMoreItems;
    }

    @Override // app.core.CallListContracts.CallListPresenterApi
    public void loadMore() {
        this.adapter.loadMore();
    }

    /**
     * An event from a card becomes an error shown by the view; completion clears the view instead.
     */
    @Override // app.core.ResultListener
    public void onResult(ViewEvent viewEvent) {
        ((CallListContracts.CallListScreenView) this.mView).showError(viewEvent);
    }

    @Override // app.core.ResultListener
    public void onComplete() {
        ((CallListContracts.CallListScreenView) this.mView).clearView();
    }

    /**
     * Reads the last entry of items, so it expects at least one entry. If the progress row is
     * already last, only its month filter changes and no notify is sent; otherwise the row is
     * bound to the DataAdapter, appended and the adapter notified.
     */
    @Override
    public void addMonthItem(CallListItems.MonthFilter monthFilter) {
        List<RatingCardAdapter> list = this.items;
        if (list.get(list.size() - 1) instanceof ProgressItem) {
            this.progressItem.setItem(monthFilter);
            return;
        }
        this.progressItem.setAdapter(this.dataAdapter);
        this.progressItem.setItem(monthFilter);
        this.items.add(this.progressItem);
        this.dataAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeProgressItem() {
        // Unlike addMonthItem, this returns early on an empty list.
        if (this.items.size() == 0) {
            return;
        }
        List<RatingCardAdapter> list = this.items;
        // The shared progress row is removed only when it is the last entry, and no notify is sent
        // here.
        if (list.get(list.size() - 1) instanceof ProgressItem) {
            this.items.remove(this.progressItem);
        }
    }

    /**
     * Skipped while no card exists, for example in the billing-cycle flow before cycles arrive;
     * resetSearch follows the same rule.
     */
    @Override
    public void applyFilter(String filter) {
        CallListCardAdapter callListCardAdapter = this.adapter;
        if (callListCardAdapter != null) {
            callListCardAdapter.applyFilter(filter);
        }
    }

    @Override
    public void resetSearch() {
        CallListCardAdapter callListCardAdapter = this.adapter;
        if (callListCardAdapter != null) {
            callListCardAdapter.resetSearch();
        }
    }

    @Override
    public void search(String searchTerm) {
        this.adapter.search(searchTerm);
        Logger.log("Search Term is : " + searchTerm);
    }
}
