/*
 * RxJava error hook used through doOnError in InboxInteractor.performAction; it ignores the
 * throwable and asks the presenter to show the failure message carried by the request that failed.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.notification.api.request.ActionRequest;
import com.meldalio.oneapp.notification.data.entity.Action;

final class ActionErrorConsumer implements Consumer {
    private final InboxInteractor owner;
    private final Action action;
    private final ActionRequest request;

    public ActionErrorConsumer(InboxInteractor inboxInteractor, Action action, ActionRequest actionRequest) {
        this.owner = inboxInteractor;
        this.action = action;
        this.request = actionRequest;
    }

    @Override
    public final void accept(Object throwable) {
        // doOnError does not consume the error, so the error still reaches the subscriber's own
        // error handler after this runs.
        this.owner.mPresenter.showActionError(this.action, this.request.getFailureMessage());
    }
}
