/*
 * Forwards a mark-all-read click to the presenter of the adapter's fragment, which is read at each
 * click, so no single item is involved.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class MarkAllReadClickListener implements View.OnClickListener {
    private final NotificationsListFragment.NotificationsAdapter owner;

    public MarkAllReadClickListener(NotificationsListFragment.NotificationsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.fragment.mPresenter.onMarkAllRead();
    }
}
