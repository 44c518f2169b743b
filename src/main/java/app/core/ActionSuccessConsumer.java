/*
 * Success callback of InboxInteractor.performAction: each emitted result is cast to
 * InboxActionResponse and passed to the presenter's showActionResult, together with the success
 * message and action fixed at construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.notification.api.response.InboxActionResponse;
import com.meldalio.oneapp.notification.data.entity.Action;

final class ActionSuccessConsumer implements Consumer {
    private final InboxInteractor owner;
    private final String message;
    private final Action action;

    public ActionSuccessConsumer(InboxInteractor inboxInteractor, String successMessage, Action action) {
        this.owner = inboxInteractor;
        this.message = successMessage;
        this.action = action;
    }

    @Override
    public final void accept(Object actionResult) {
        // The cast throws ClassCastException if the stream ever emits another type.
        this.owner.mPresenter.showActionResult((InboxActionResponse) actionResult, this.message, this.action);
    }
}
