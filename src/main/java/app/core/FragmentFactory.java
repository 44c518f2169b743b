/*
 * Builds the notification list fragment, either bare or carrying a notification filter in its
 * arguments.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

/** Makes the notification centre's list fragments, with or without a filter. */
public class FragmentFactory {

    public Fragment provideNotificationListFragment() {
        return new NotificationsListFragment();
    }

    /**
     * The filter goes into the fragment's arguments bundle under
     * NotificationsListFragment.ARG_FILTER, so it must be Serializable; arguments set before the
     * fragment is attached stay with it when Android recreates it.
     */
    public Fragment provideNotificationListFragmentWithBundle(NotificationFilter filter) {
        Fragment fragment = new NotificationsListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(NotificationsListFragment.ARG_FILTER, filter);
        fragment.setArguments(arguments);
        return fragment;
    }
}
