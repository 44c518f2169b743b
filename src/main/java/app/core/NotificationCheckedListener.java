/*
 * Reports a check-box change on one list item to the presenter's onItemAction.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationsListFragment.NotificationsAdapter owner;
    private final ListItem item;

    public NotificationCheckedListener(NotificationsListFragment.NotificationsAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        NotificationsListFragment.NotificationsAdapter adapter = owner;
        ListItem listItem = item;
        // The button and the new checked state are dropped, so checking and clearing the box
        // produce the identical call with only the item.
        adapter.fragment.mPresenter.onItemAction(listItem);
    }
}
