/*
 * Takes a filter chosen on a filter card and passes it to the fragment's presenter. The presenter
 * comes from a static accessor on the list fragment, not from the field the click listeners read.
 */
package app.core;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notification.components.notificationslist.elements.FilterCardView;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

public final class FilterSelectedListener implements FilterCardView.Listener {
    private final NotificationsListFragment.NotificationsAdapter owner;

    public FilterSelectedListener(NotificationsListFragment.NotificationsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFilterSelected(NotificationFilter filter) {
        ((NotificationsContract.NotificationsView) NotificationsListFragment.getFilterSelectedPresenter(owner.fragment)).onFilterSelected(filter);
    }
}
