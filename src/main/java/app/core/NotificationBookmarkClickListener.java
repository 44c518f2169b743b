/*
 * Ties one list item to a click that passes it to the presenter's onItemBookmark, the only
 * listener here with that call. The presenter is reached through the adapter's fragment each time,
 * so it is the current one.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class NotificationBookmarkClickListener implements View.OnClickListener {
    private final NotificationsListFragment.NotificationsAdapter owner;
    private final ListItem item;

    public NotificationBookmarkClickListener(NotificationsListFragment.NotificationsAdapter owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NotificationsListFragment.NotificationsAdapter adapter = owner;
        ListItem listItem = item;
        adapter.fragment.mPresenter.onItemBookmark(listItem);
    }
}
