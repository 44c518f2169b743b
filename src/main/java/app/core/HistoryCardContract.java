/*
 * Defines the two sides of the top-up history card. The presenter pushes list states to
 * HistoryView. The view calls Presenter to page, delete and open entries. In the shown
 * implementation, bindToLifecycle subscribes to the history stream and starts the first load, so
 * it comes before paging.
 */
package app.core;

import android.content.Context;

import java.util.List;

import io.reactivex.Observable;

/**
 * The top-up history card: its view (the card adapter) and presenter.
 */
public final class HistoryCardContract {

    /**
     * A view that gets an error or an empty first page is left with no items, rather than the
     * previous list.
     */
    public interface HistoryView {
        void setPresenter(ViewPresenter presenter);

        void showLoading();

        CharSequence getErrorTitle();

        CharSequence getErrorMessage();

        void onRetry();

        CharSequence getEmptyText();

        /** The first page: its entries and whether more pages follow. */
        void showItems(List<ListItem> items, boolean hasMore);

        void showNoItems();

        void showError();

        /** A later page, appended. */
        void appendItems(List<ListItem> items, boolean hasMore);

        void showLoadMoreProgress();

        ListItem createEmptyItem();

        void onRefresh(boolean refresh);

        Context getViewContext();

        void cancelSelection();

        void startSelection();

        void setSelectionMode(boolean active);

        void disableDeleteAction();
    }

    /**
     * Extends ViewPresenter, so the view can keep it through setPresenter.
     */
    public interface Presenter extends ViewPresenter {
        void bindToLifecycle(Observable<LifecycleEvent> lifecycle);

        void reload();

        void loadNextPage();

        void deleteItems(TopUpDeleteRequest deleteRequest);

        void openItem(String id, TopupHistoryItem details);
    }
}
