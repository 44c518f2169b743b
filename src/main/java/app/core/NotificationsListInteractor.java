/*
 * Interactor of the notification list. loadPage fetches a page through NotificationDataManager on
 * an io thread and delivers the page, or the error, to the presenter on the main thread. The
 * subscription is added to the composite disposable inherited from AbstractInteractor, so
 * disposing that composite cancels a pending load. The other interactor methods throw
 * UnsupportedOperationException.
 */
package app.core;

import com.meldalio.oneapp.notification.api.request.AddOnRequested;
import com.meldalio.oneapp.notification.data.entity.Notification;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the notification list's pages from the backend's inbox. Status changes, deletion and the
 * add-on requests of the inbox are not rebuilt: they fail naming the method.
 */
public final class NotificationsListInteractor extends AbstractInteractor<NotificationsContract.NotificationsView>
        implements NotificationsContract.NotificationsInteractor {

    private final NotificationDataManager dataManager;

    public NotificationsListInteractor(NotificationDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadPage(int page) {
        // The page number goes straight to the backend, and the presenter asks for page 0. A
        // failure reaches onLoadError with a null list, since no notifications were loaded.
        mCompositeDisposable.add(dataManager.getNotifications(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter::showNotifications, error -> mPresenter.onLoadError(error, null)));
    }

    @Override
    public void updateStatus(Notification notification, Notification.Status status) {
        // This and each method below throw when called, so no status, deletion, add-on or read
        // action may be routed to this interactor.
        throw new UnsupportedOperationException("updateStatus");
    }

    @Override
    public void deleteNotifications(List<Notification> notifications) {
        throw new UnsupportedOperationException("deleteNotifications");
    }

    @Override
    public void requestAddOn(String subscriberNumber, AddOnRequested serviceRequest) {
        throw new UnsupportedOperationException("requestAddOn");
    }

    @Override
    public void requestAddOnForId(String identifier, AddOnRequested serviceRequest) {
        throw new UnsupportedOperationException("requestAddOnForId");
    }

    @Override
    public void markNotificationsRead(List<Notification> notifications) {
        throw new UnsupportedOperationException("markNotificationsRead");
    }
}
