/*
 * Notification data manager built on ApiClient over NotificationApi, using the factory's base URL.
 * fetchUnreadNotificationDetails fires a request and pushes the count into a BehaviorSubject.
 * getUnreadNotificationCountStream hands out that subject, so a subscriber gets the latest count
 * at once and every later one after it.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notificationinterface.INotificationDataManager;

import com.meldalio.oneapp.notification.data.entity.Notification;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The user's notification inbox as the menu item's badge sees it: the unread count that the
 * backend answers, kept for the session.
 */
public final class NotificationDataManager extends ApiClient<NotificationApi> implements INotificationDataManager {

    /**
     * Holds no value until the first successful fetch. A failed fetch emits nothing, so
     * subscribers keep the previous count.
     */
    private final BehaviorSubject<StreamData<Integer>> unreadCount = BehaviorSubject.create();

    public NotificationDataManager(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), NotificationApi.class);
    }

    @Override
    public void fetchUnreadNotificationDetails(boolean includeMarketing) {
        // Subscribed on the io scheduler, so onNext reaches subscribers on an io thread unless
        // they observe elsewhere; an error only logs a warning.
        apiInterface.getUnreadCount(includeMarketing)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> unreadCount.onNext(StreamData.just(response.getCount())),
                        error -> Logger.warn("Unread notifications not loaded: " + error.getMessage()));
    }

    @Override
    public Observable<StreamData<Integer>> getUnreadNotificationCountStream() {
        return unreadCount;
    }

    /** A page of the user's notifications. */
    public Single<List<Notification>> getNotifications(int page) {
        // Returned without schedulers, so the caller picks the threads, as
        // NotificationsListInteractor does.
        return apiInterface.getNotifications(page);
    }
}
