/*
 * Runs the notification service calls for the inbox detail screen on the io scheduler, delivers
 * results on the Android main thread and reports each outcome to mPresenter through small consumer
 * classes. init must run first: it opens the stream for one notification id, and StreamConsumer
 * routes each state of that stream to onStreamData. loadNotification reports completion through
 * ReloadRunnable. performAction reports through ActionSuccessConsumer and ActionErrorConsumer.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.data.entity.Action;
import com.meldalio.oneapp.notification.data.entity.Notification;

public final class InboxInteractor extends AbstractInteractor<NotificationInboxContract.View2> implements NotificationInboxContract.Interactor {

    protected NotificationService notificationService;

    protected String notificationId;

    protected ActionService actionService;

    public InboxInteractor(NotificationService notificationService, ActionService actionService, String notificationId) {
        this.notificationService = notificationService;
        this.actionService = actionService;
        this.notificationId = notificationId;
    }

    @Override
    public void init() {
        super.init();
        // Kept in mCompositeDisposable, like the performAction subscription; the presenter's
        // composer wraps the stream after the switch to the main thread.
        mCompositeDisposable.add(notificationService.streamNotification(this.notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.getNotificationStream())
                .subscribe(new StreamConsumer(this)));
    }

    @Override
    public void refresh() {
        super.refresh();
        // Asks the action service to refresh the same notification id that init streams.
        actionService.refreshNotification(this.notificationId);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadNotification(String serviceName) {
        // The returned Disposable is not stored, and the CheckResult suppression above silences
        // the lint warning about that; completion runs ReloadRunnable and an error runs
        // InboxErrorConsumer.
        actionService.fetchNotification(serviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.getViewContext())
                .subscribe(new ReloadRunnable(this), new InboxErrorConsumer(this));
    }

    @Override
    public void performAction(ActionRequest request, String successMessage, Action action) {
        // doOnError comes before compose, so ActionErrorConsumer sees the raw error first; any
        // error that still reaches the subscriber is logged by LogErrorConsumer.
        mCompositeDisposable.add(actionService.performAction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ActionErrorConsumer(this, action, request))
                .compose(mPresenter.getActionResponseStream())
                .subscribe(new ActionSuccessConsumer(this, successMessage, action), LogErrorConsumer.INSTANCE));
    }

    // Passes each state of the notification stream on to the presenter
    static void onStreamData(InboxInteractor interactor, StreamData streamData) {
        // Any other status is ignored, and a null streamData throws NullPointerException.
        if (streamData.getStatus() == StreamData.Status.SUCCESS) {
            interactor.mPresenter.showNotification((Notification) streamData.getData());
            return;
        }
        if (streamData.getStatus() == StreamData.Status.LOADING) {
            interactor.mPresenter.getLabel();
            return;
        }
        if (streamData.getStatus() == StreamData.Status.ERROR) {
            Logger.log(streamData.getThrowable());
        }
    }

}
