/*
 * Sends a notification channel change for one ticket. It wraps the channel in an action tab update
 * request and calls the API. It then reports back to the presenter: onLoaded on completion and
 * onCancel on any error. The subscription goes into the inherited composite disposable, so it is
 * disposed together with the interactor's other work.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.helpandsupport.data.entity.ActionTabUpdateRequest;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

public final class NotificationChannelInteractorImpl extends AbstractInteractor<NotificationChannelContract.NotificationChannelPresenter> implements NotificationChannelContract.NotificationChannelInteractor {

    private final ApiComponent component;

    public NotificationChannelInteractorImpl(ApiComponent component) {
        this.component = component;
    }

    @Override
    public final void updateNotificationChannel(SupportTicketDetail.NotificationChannel channel, String ticketId) {
        // Only the channel is set; the request's other fields keep their defaults.
        ActionTabUpdateRequest request = new ActionTabUpdateRequest();
        request.setNotificationChannel(channel);
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // Runs the request on the io scheduler and delivers the result on the main thread
        Completable update = this.component.apiClient.apiInterface.updateActionTab(ticketId, request);
        Scheduler ioScheduler = Schedulers.io();
        // Fails at once with a NullPointerException if no io scheduler is available.
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Completable subscribedOn = new CompletableSubscribeOn(update, ioScheduler);
        // onAssembly lets an installed RxJava hook wrap or replace the operator; with no hook it
        // returns it unchanged.
        Completable subscribedOnAssembled = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Completable observedOn = new CompletableObserveOn(subscribedOnAssembled, mainScheduler);
        // PresenterCancelConsumer turns any error into onCancel, so a failed save is handled the
        // same way as a cancel.
        compositeDisposable.add((RxJavaPlugins.onAssembly(observedOn))
                .subscribe(new PresenterLoadRunnable(this), new PresenterCancelConsumer(this)));
    }
}
