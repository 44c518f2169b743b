package app.core;

import com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistoryItem;

import java.util.List;

/**
 * Contracts between the history view, presenter and interactor. Pages are numbered from 0 and only
 * move forward until a reload.
 */
public final class JuvoHistoryContracts {

    /**
     * Adds nothing to BaseInteractor. JuvoHistoryInteractor implements it and reads the page and
     * title from the presenter.
     */
    public interface HistoryInteractor extends BaseInteractor<JuvoHistoryContracts.HistoryPresenter> {

    }

    /**
     * Drives paging and load state for the history list. Each load ends in either onHistoryLoaded
     * or finishLoading.
     */
    public interface HistoryPresenter extends MvpPresenter {

        /**
         * Loads the next page.
         */
        void loadNextPage();

        /**
         * Displays the loader to the user.
         */
        void startLoading();

        /**
         * Reloads all the required data
         */
        void reload();

        /**
         * Handles backend's response, which should contain the new loaded items.
         *
         * @param items the data to be displayed
         */
        void onHistoryLoaded(List<JuvoHistoryItem> items, boolean moreExists);

        /**
         * What page is being loaded
         *
         * @return an integer the page number, starting with page 0
         */
        int getPage();

        /**
         * Tells the loader that no more data is being received.
         */
        void finishLoading();

        /**
         * This view title
         *
         * @return The title for the fragment
         */
        String getTitle();
    }

    /**
     * The view either replaces or appends items. Which one depends on the presenter's refreshing
     * flag at the time the data arrives.
     */
    public interface HistoryView extends MvpView<HistoryPresenter> {
        /**
         * Displays the loading UI
         */
        void showLoading();

        /**
         * Refreshes the items and removes any items that are currently displayed
         *
         * @param items   the items to be added to the list
         * @param hasMore whether more items can be loaded or not
         */
        void showRefreshedItems(List<ListItem> items, boolean hasMore);

        /**
         * Adds more items in the UI
         *
         * @param items   the items to be added to the list
         * @param hasMore whether items would add more items in the future or not
         */
        void showItems(List<ListItem> items, boolean hasMore);

        /**
         * Displays the "Empty" state in the cards list
         */
        void showEmpty();

        /**
         * Stops the loading UI, but without showing anything in the cards list
         */
        void hideLoading();

        /**
         * Adds a little loading indicator on the view without removing the previous items
         */
        void showRefreshIndicator();

        /**
         * This view title
         *
         * @return The title for the fragment
         */
        String getTitle();
    }
}
