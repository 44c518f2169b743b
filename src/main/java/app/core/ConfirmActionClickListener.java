/*
 * Listener for the positive button of the dialog built in
 * NotificationInboxPresenter.showActionConfirmation; a tap calls onConfirmClicked, which notifies
 * the view and then performs the bound action.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.data.entity.Action;

final class ConfirmActionClickListener implements View.OnClickListener {
    private final NotificationInboxPresenter presenter;
    private final Action action;

    public ConfirmActionClickListener(NotificationInboxPresenter presenter, Action action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        NotificationInboxPresenter.onConfirmClicked(this.presenter, this.action);
    }
}
