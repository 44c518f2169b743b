/*
 * Ties one list item to a click that passes it to the presenter's onItemShare, a separate call
 * from onItemAction. The presenter is read through the adapter's fragment at each click.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationShareClickListener implements View.OnClickListener {
    private final NotificationsListFragment.NotificationsAdapter owner;
    private final ListItem item;

    public NotificationShareClickListener(NotificationsListFragment.NotificationsAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NotificationsListFragment.NotificationsAdapter adapter = owner;
        ListItem listItem = item;
        adapter.fragment.mPresenter.onItemShare(listItem);
    }
}
