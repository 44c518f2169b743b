/*
 * Turns the repository's paged history events into card states and keeps the number of the next
 * page to ask for. bindToLifecycle subscribes onHistory to the history stream and then asks for
 * page 1. Each later loadNextPage asks for the stored page until an answer gives none. A
 * successful delete starts over from page 1.
 */
package app.core;

import android.content.Intent;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The top-up history card's presenter: the history's pages from the repository's history stream
 * (the first page shown, each later one appended while the backend names a next page), and the
 * deletion of the selected entries, after which the history is loaded again.
 */
public final class HistoryCardPresenter implements HistoryCardContract.Presenter {

    /**
     * Page numbering starts at 1; events whose meta names this page replace the list, and all
     * others append to it.
     */
    static final int FIRST_PAGE = 1;

    private final HistoryCardContract.HistoryView view;
    private final TopUpRepository repository;
    private final TopUpStreams streams;
    private final TopUpScreens screens;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null means no further page is known, either because the last answer named none or because a
     * reload has started. loadNextPage does nothing then.
     */
    private Integer nextPage;

    public HistoryCardPresenter(HistoryCardContract.HistoryView view, TopUpRepository repository, TopUpStreams streams, TopUpScreens screens) {
        this.view = view;
        this.repository = repository;
        this.streams = streams;
        this.screens = screens;
        // The view gets this presenter as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Events without meta are filtered out. The subscription is made before reload, so the
        // events of the first load reach onHistory.
        disposables.add(streams.historyStream
                .ofType(StreamDataWithMeta.class)
                .subscribe(this::onHistory));
        // Clears the history subscription and any delete still running.
        disposables.add(lifecycle.filter(event -> event == LifecycleEvent.DESTROY)
                .subscribe(event -> disposables.clear()));
        reload();
    }

    @Override
    public void reload() {
        // Clearing the page first keeps a scroll during the reload from asking for a page of the
        // old list.
        nextPage = null;
        repository.loadTopUpHistory(FIRST_PAGE, true, true, true);
    }

    @Override
    public void loadNextPage() {
        // A later page's progress is shown here, because onHistory shows loading only for page 1.
        if (nextPage != null) {
            view.showLoadMoreProgress();
            repository.loadTopUpHistory(nextPage, false, true, true);
        }
    }

    @Override
    public void deleteItems(TopUpDeleteRequest deleteRequest) {
        disposables.add(repository.submitDeleteRequest(deleteRequest)
                .subscribe(deleted -> reload(), error -> {
                    view.showLoading();
                    view.showError();
                }));
    }

    @Override
    public void openItem(String id, TopupHistoryItem details) {
        Intent intent = screens.createDetailIntent(view.getViewContext(), id);
        // The new-task flag lets startActivity work even when the view's context is not an
        // activity.
        view.getViewContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @SuppressWarnings("unchecked")
    private void onHistory(StreamDataWithMeta<?, ?> data) {
        // Events whose meta is not a PageRequest are ignored.
        if (!(data.getMeta() instanceof PageRequest)) {
            return;
        }
        boolean firstPage = ((PageRequest) data.getMeta()).mPage == FIRST_PAGE;
        if (data.getStatus() == StreamData.Status.LOADING) {
            if (firstPage) {
                view.showLoading();
            }
        } else if (data.getStatus() == StreamData.Status.ERROR) {
            if (firstPage) {
                view.showError();
            } else {
                // A failed later page appends nothing and keeps hasMore true. nextPage is
                // unchanged, so the same page can be asked for again.
                view.appendItems(new ArrayList<>(), true);
            }
        } else if (data.getStatus() == StreamData.Status.SUCCESS) {
            HistoryPage page = (HistoryPage) data.getData();
            // A null next page ends paging.
            nextPage = page.getNextPage();
            List<ListItem> items = new ArrayList<>();
            if (page.getTopupHistoryItems() != null) {
                for (TopupHistoryItem item : page.getTopupHistoryItems()) {
                    items.add(new HistoryItem(new HistoryItem.Data(item)));
                }
            }
            // An empty later page is still appended. An empty page 1 shows the empty state. For
            // example, page 1 with 0 items calls showNoItems, while page 2 with 0 items calls
            // appendItems with an empty list.
            if (!firstPage) {
                view.appendItems(items, nextPage != null);
            } else if (items.isEmpty()) {
                view.showNoItems();
            } else {
                view.showItems(items, nextPage != null);
            }
        }
    }
}
