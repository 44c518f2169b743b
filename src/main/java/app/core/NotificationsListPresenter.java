/*
 * Presenter of the notification list. On creation it shows the loader and asks the interactor for
 * page 0. The interactor calls back showNotifications or onLoadError on the main thread, and both
 * hide the loader before showing the list, the empty state or the error. Each notification becomes
 * one ListItem whose view type selects its row view. The rest of the view contract throws
 * UnsupportedOperationException, so any path that calls those methods ends in that exception.
 */
package app.core;

import android.content.Intent;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.response.AddOnRequestedResponse;
import com.meldalio.oneapp.notification.components.notificationslist.elements.AddOnRejectedItemView;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The notification list's presenter: loads the first page of the inbox and hands its rows to the
 * list (an add-on rejection as its own row), with the error view and retry. Selection, filters,
 * paging, sharing and the add-on requests of the inbox are not rebuilt: they fail naming the
 * method.
 */
public final class NotificationsListPresenter
        extends BasePresenter<NotificationsContract.NotificationsRouter, NotificationsContract.NotificationListCallbacks, NotificationsContract.NotificationsInteractor>
        implements NotificationsContract.NotificationsView {

    /**
     * View types set on each item so the list can choose a row view; add-on rejections get their
     * own row.
     */
    public static final int VIEW_TYPE_NOTIFICATION = 0;
    public static final int VIEW_TYPE_ADDON_REJECTED = 1;

    public NotificationsListPresenter(NotificationsContract.NotificationsRouter view, NotificationsContract.NotificationsInteractor interactor) {
        // The middle argument, the callbacks, is passed as null.
        super(view, null, interactor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first load goes through onRetry, so the initial load and a retry both show the
        // loader and request page 0 the same way.
        onRetry();
    }

    @Override
    public void onRetry() {
        mView.showLoading();
        // Only page 0 is requested here, and onLoadMore throws instead of loading further pages.
        mInteractor.loadPage(0);
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        // Hidden first, so no outcome, empty or not, leaves the loader showing.
        mView.hideLoading();
        // A null page and an empty page both show the empty state, and no items are built.
        if (notifications == null || notifications.isEmpty()) {
            mView.showEmptyState();
            return;
        }
        List<ListItem> items = new ArrayList<>();
        for (Notification notification : notifications) {
            // ADDON_REJECTED notifications are wrapped in an AddOnRejectedHolder. Every other type
            // becomes a NotificationListItem whose callbacks return the notification.
            if (notification.getType() == Notification.Type.ADDON_REJECTED) {
                ListItem<AddOnRejectedItemView.AddOnRejectedHolder> item = new ListItem<>(new AddOnRejectedItemView.AddOnRejectedHolder(notification), true);
                item.setViewType(VIEW_TYPE_ADDON_REJECTED);
                items.add(item);
            } else {
                // The lambda captures this iteration's notification, so each row returns its own
                // one.
                NotificationListItem item = new NotificationListItem(() -> notification);
                item.setViewType(VIEW_TYPE_NOTIFICATION);
                items.add(item);
            }
        }
        // Items keep the page's order, and the view's current filter is passed back to it
        // unchanged.
        mView.showNotifications(NotificationListSource.BACKEND, items, mView.getFilter());
    }

    @Override
    public void onLoadError(Throwable throwable, List<Notification> notifications) {
        mView.hideLoading();
        // The view swaps the loader for its error state, from which onRetry loads page 0 again.
        mView.showError();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press without handling it here.
        return false;
    }

    @Override
    public void onItemAction(ListItem item) {
        // From here on, each callback throws UnsupportedOperationException named after its method.
        throw new UnsupportedOperationException("onItemAction");
    }

    @Override
    public void onBatchAction(List<Notification> items) {
        throw new UnsupportedOperationException("onBatchAction");
    }

    @Override
    public void onItemBookmark(ListItem item) {
        throw new UnsupportedOperationException("onItemBookmark");
    }

    @Override
    public void onFilterClick() {
        throw new UnsupportedOperationException("onFilterClick");
    }

    @Override
    public void onFilterSelected(NotificationFilter filter) {
        throw new UnsupportedOperationException("onFilterSelected");
    }

    @Override
    public void onItemShare(ListItem item) {
        throw new UnsupportedOperationException("onItemShare");
    }

    @Override
    public void onItemClick(NotificationListItemView.Callbacks item) {
        throw new UnsupportedOperationException("onItemClick");
    }

    @Override
    public void onItemsRemoved(List<Notification> items) {
        throw new UnsupportedOperationException("onItemsRemoved");
    }

    @Override
    public void onMarkAllRead() {
        throw new UnsupportedOperationException("onMarkAllRead");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        throw new UnsupportedOperationException("onActivityResult");
    }

    @Override
    public void onSync() {
        throw new UnsupportedOperationException("onSync");
    }

    @Override
    public void onError(Throwable e, String placement) {
        throw new UnsupportedOperationException("onError");
    }

    @Override
    public void onLoadMore() {
        throw new UnsupportedOperationException("onLoadMore");
    }

    @Override
    public void clearSelection() {
        throw new UnsupportedOperationException("clearSelection");
    }

    @Override
    public Observable<StreamData<List<Notification>>> observeStream() {
        // The observe methods throw as well, so nothing can subscribe to the list's streams,
        // selection, deletions or add-on requests.
        throw new UnsupportedOperationException("observeStream");
    }

    @Override
    public Observable observeItems() {
        throw new UnsupportedOperationException("observeItems");
    }

    @Override
    public Observable observeSelection() {
        throw new UnsupportedOperationException("observeSelection");
    }

    @Override
    public Observable observeDeletions() {
        throw new UnsupportedOperationException("observeDeletions");
    }

    @Override
    public void handleAddOnResponse(AddOnRequestedResponse addOnRequestedResponse) {
        throw new UnsupportedOperationException("handleAddOnResponse");
    }

    @Override
    public void handleAddOnResult(AddOnRequestedResponse addOnRequestedResponse) {
        throw new UnsupportedOperationException("handleAddOnResult");
    }

    @Override
    public Observable<AddOnRequestedResponse> observeAddOnRequests() {
        throw new UnsupportedOperationException("observeAddOnRequests");
    }

    @Override
    public Observable<AddOnRequestedResponse> observeAddOnResponses() {
        throw new UnsupportedOperationException("observeAddOnResponses");
    }

    @Override
    public void onItemsSelected(List<Notification> notifications) {
        throw new UnsupportedOperationException("onItemsSelected");
    }

    @Override
    public int getSelectedCount() {
        // The selection queries throw too, so no caller may ask this presenter about selected
        // rows.
        throw new UnsupportedOperationException("getSelectedCount");
    }

    @Override
    public boolean hasSelection() {
        throw new UnsupportedOperationException("hasSelection");
    }

    @Override
    public int getSelectedItemCount() {
        throw new UnsupportedOperationException("getSelectedItemCount");
    }

    @Override
    public void onStatusChanged(String message, Notification.Status status) {
        throw new UnsupportedOperationException("onStatusChanged");
    }
}
