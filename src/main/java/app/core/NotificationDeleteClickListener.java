/*
 * Ties one list item to a click that passes that item to the presenter's generic onItemAction.
 * Nothing marks the call as a delete; the delete control shares the call with other item
 * listeners.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationDeleteClickListener implements View.OnClickListener {
    private final NotificationsListFragment.NotificationsAdapter owner;
    private final ListItem item;

    public NotificationDeleteClickListener(NotificationsListFragment.NotificationsAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NotificationsListFragment.NotificationsAdapter adapter = owner;
        ListItem listItem = item;
        adapter.fragment.mPresenter.onItemAction(listItem);
    }
}
