/*
 * Opens a notification when its row is clicked by passing the row's data to the presenter's
 * onItemClick.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;

public final class NotificationItemClickListener implements View.OnClickListener {
    private final NotificationsListFragment.NotificationsAdapter owner;
    private final NotificationListItem item;

    public NotificationItemClickListener(NotificationsListFragment.NotificationsAdapter owner, NotificationListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NotificationsListFragment.NotificationsAdapter adapter = owner;
        ListItem listItem = item;
        // The item's data is cast to NotificationListItemView.Callbacks, so any other payload
        // makes the click throw ClassCastException. The field's type is assigned to ListItem, so
        // it is a ListItem subtype.
        adapter.fragment.mPresenter.onItemClick((NotificationListItemView.Callbacks) listItem.getData());
    }
}
