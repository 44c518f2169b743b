/*
 * Drives the paged history list. It asks its interactor to load pages, turns the loaded entries
 * into HistoryCardItem rows for the view, and keeps a LOADING or DONE state that it announces
 * through lifecycleRegistry. onCreate runs the interactor's init, which reads getPage and
 * getTitle. loadNextPage and reload change page before calling refresh, so the interactor fetches
 * the new page. Results come back through startLoading, onHistoryLoaded and finishLoading.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class JuvoHistoryPresenter
        extends BasePresenter<JuvoHistoryContracts.HistoryView, Object, JuvoHistoryContracts.HistoryInteractor>
        implements JuvoHistoryContracts.HistoryPresenter, LoadableState {

    /**
     * Starts as LOADING. startLoading sets LOADING, while finishLoading and onHistoryLoaded set
     * DONE, and each of them then calls notifyStateChanged.
     */
    protected LoadableState.State loadState;
    /**
     * Set only by loadNextPage and cleared when a load ends. While it is true, startLoading shows
     * the refresh indicator and onHistoryLoaded calls showRefreshedItems instead of showItems.
     */
    protected boolean refreshing;
    /**
     * Zero-based page number that the interactor reads. loadNextPage adds one and reload sets it
     * back to 0.
     */
    protected int page;
    /**
     * Running count of rows built so far, which gives each row its index. Only reload resets it.
     */
    protected int itemCount;

    protected DateFormatUtil dateFormatUtil;
    protected PaymentSettings lifecycleRegistry;
    protected AnalyticsTracker analyticsTracker;
    protected LanguageService languageService;

    public JuvoHistoryPresenter(JuvoHistoryContracts.HistoryView view,
                                JuvoHistoryContracts.HistoryInteractor interactor,
                                LanguageService languageService,
                                DateFormatUtil dateFormatUtil,
                                PaymentSettings lifecycleRegistry,
                                AnalyticsTracker analyticsTracker) {
        super(view, null, interactor);
        this.loadState = LoadableState.State.LOADING;
        this.refreshing = false;
        this.page = 0;
        this.itemCount = 0;
        this.languageService = languageService;
        this.dateFormatUtil = dateFormatUtil;
        this.lifecycleRegistry = lifecycleRegistry;
        this.analyticsTracker = analyticsTracker;
    }

    @Override public final void onCreate() {
        super.onCreate();
        // The interactor's init reads the page and title from this presenter, so the constructor's
        // fields must already be set.
        mInteractor.init();
    }

    @Override public final void onStart() {
        super.onStart();
        lifecycleRegistry.register(this);
    }

    @Override public final void onStop() {
        // Unregisters before the base stop, mirroring onStart, so no notifyStateChanged reaches this
        // presenter after it stops.
        lifecycleRegistry.unregister(this);
        super.onStop();
    }

    @Override public final void startLoading() {
        if (refreshing) {
            mView.showRefreshIndicator();
        } else {
            mView.showLoading();
        }
        loadState = LoadableState.State.LOADING;
        // Listeners are notified after loadState is set, so getState returns the new value.
        lifecycleRegistry.notifyStateChanged();
    }

    @Override public final int getPage() {
        return this.page;
    }

    @Override public final void finishLoading() {
        mView.hideLoading();
        refreshing = false;
        loadState = LoadableState.State.DONE;
        lifecycleRegistry.notifyStateChanged();
    }

    @Override public final void loadNextPage() {
        // The page is bumped before refresh because the interactor reads getPage inside refresh.
        // From page 0 this fetches page 1 without flushing.
        refreshing = true;
        page += 1;
        mInteractor.refresh(false);
        mView.showLoading();
    }

    @Override public final void reload() {
        page = 0;
        itemCount = 0;
        // flush is true only here, and the interactor passes it on to fetchHistory.
        mInteractor.refresh(true);
    }

    @Override public final LoadableState.State getState() {
        return loadState;
    }

    @Override public final void onHistoryLoaded(final List<JuvoHistoryItem> items, final boolean moreExists) {
        // An empty first page shows the empty state. An empty later page goes to the else branch
        // and sends an empty list along with moreExists.
        if (items.isEmpty() && page == 0) {
            mView.showEmpty();
        } else {
            final List<ListItem> cardItems = new ArrayList<>();
            for (final JuvoHistoryItem item : items) {
                itemCount += 1;
                final HistoryCardItem.HistoryItemData data = new HistoryCardItem.HistoryItemData(item.getDateTimeObject(), item.getDescription(),
                        item.getSubject(), item.getType(), itemCount);
                cardItems.add(new HistoryCardItem(data));
            }
            if (refreshing) {
                mView.showRefreshedItems(cardItems, moreExists);
            } else {
                mView.showItems(cardItems, moreExists);
            }
        }
        // Every result, empty or not, clears refreshing and sets the state to DONE.
        refreshing = false;
        loadState = LoadableState.State.DONE;
        lifecycleRegistry.notifyStateChanged();
    }

    /**
     * This view title
     *
     * @return The title for the fragment
     */
    @Override public final String getTitle() {
        return mView.getTitle();
    }
}
