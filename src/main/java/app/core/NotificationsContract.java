/*
 * Groups the four interfaces of the notification list. NotificationsView extends MvpPresenter; it
 * takes user events and answers selection queries, and it provides the onItemAction,
 * onFilterClick, onLoadMore, onMarkAllRead and onRetry calls that the list's click listeners make.
 * NotificationsInteractor is a BaseInteractor over NotificationsView and carries paging, status,
 * delete, mark-read and add-on requests. NotificationsRouter is an MvpView over the same type and
 * drives the loading, error, empty and list displays. NotificationListCallbacks extends MvpRouter
 * and covers details, sharing, messages, promotions and tracking.
 */
package app.core;

import android.content.Intent;

import com.moe.pushlibrary.models.PromotionalMessage;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.AddOnRequested;
import com.meldalio.oneapp.notification.api.response.AddOnRequestedResponse;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;
import com.meldalio.oneapp.notification.data.entity.Notification;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.List;
import io.reactivex.Observable;

/**
 * Has no members of its own; it only holds the nested interfaces.
 */
public final class NotificationsContract {

    public interface NotificationListCallbacks extends MvpRouter {

        void showRetry();

        /**
         * The duration is an int given by the caller; nothing here sets its unit or range.
         */
        void showMessage(String message, int duration);

        void openDetails(Notification notification);

        void showPromotion(PromotionalMessage promotionalMessage, String trackingAction, int duration);

        void shareNotification(Notification notification);

        void trackAction(String category, String action,
                         String label, String value);

    }

    public interface NotificationsView extends MvpPresenter {

        /**
         * The archive, delete, dismiss, mark-read, open, pin, select and checked listeners all
         * call this with only the item, so any choice between those actions has to come from the
         * item or from the presenter's own state.
         */
        void onItemAction(ListItem item);

        void onBatchAction(List<Notification> items);

        void onItemBookmark(ListItem item);

        void onFilterClick();

        /**
         * FilterSelectedListener reaches this through a cast to this interface.
         */
        void onFilterSelected(NotificationFilter filter);

        void onItemShare(ListItem item);

        /**
         * The row click listener passes the row's data cast to Callbacks here, not the ListItem.
         */
        void onItemClick(NotificationListItemView.Callbacks item);

        void onItemsRemoved(List<Notification> items);

        void onMarkAllRead();

        void onLoadError(Throwable throwable, List<Notification> notifications);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onSync();

        void onError(Throwable e, String placement);

        /**
         * The tabs presenter's isTabSelected returns this value for a list tab that has a
         * presenter, so true here makes that check true.
         */
        boolean onBackPressed();

        void onRetry();

        void onLoadMore();

        void showNotifications(List<Notification> notifications);

        void clearSelection();

        /**
         * Only this stream has a typed payload. The other observe methods return raw Observable.
         */
        Observable<StreamData<List<Notification>>> observeStream();

        Observable observeItems();

        Observable observeSelection();

        Observable observeDeletions();

        void handleAddOnResponse(AddOnRequestedResponse addOnRequestedResponse);

        void handleAddOnResult(AddOnRequestedResponse addOnRequestedResponse);

        /**
         * Both add-on streams are typed to AddOnRequestedResponse, unlike the raw item, selection
         * and deletion streams.
         */
        Observable<AddOnRequestedResponse> observeAddOnRequests();

        Observable<AddOnRequestedResponse> observeAddOnResponses();

        void onItemsSelected(List<Notification> notifications);

        int getSelectedCount();

        boolean hasSelection();

        int getSelectedItemCount();

        /**
         * Takes a message together with the new status, separate from the interactor's
         * updateStatus, which takes the notification.
         */
        void onStatusChanged(String message, Notification.Status status);

    }

    /**
     * Has the same type parameter, NotificationsView, as NotificationsRouter, so both are bound to
     * one presenter type.
     */
    public interface NotificationsInteractor extends BaseInteractor<NotificationsView> {

        void updateStatus(Notification notification, Notification.Status status);

        /**
         * The page is a plain int; the first page's value and the valid range are not fixed here.
         */
        void loadPage(int page);

        void deleteNotifications(List<Notification> notifications);

        void requestAddOn(String subscriberNumber, AddOnRequested serviceRequest);

        /**
         * Same add-on request as requestAddOn, but keyed by an identifier instead of a subscriber
         * number.
         */
        void requestAddOnForId(String identifier, AddOnRequested serviceRequest);

        void markNotificationsRead(List<Notification> notifications);

    }

    public interface NotificationsRouter extends MvpView<NotificationsView> {

        NotificationFilter getFilter();

        void setSelectionMode(boolean selectionMode);

        void openNotification(ListItem item);

        void setTabPosition(int tabPosition);

        void showLoading();

        /**
         * Takes the display source and the filter the items belong to, along with the items
         * themselves.
         */
        void showNotifications(NotificationListSource source, List<ListItem> items, NotificationFilter filter);

        void showError();

        void showEmptyState();

        void hideLoading();

        void refreshTabs();

        void finishSelection();

        void setRefreshing(boolean isRefreshing);

        void dismissDialog();

        String getFilterTitle();
    }

}
