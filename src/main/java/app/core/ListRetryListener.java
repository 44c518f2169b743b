/*
 * Retry-button listener for the notifications list; each tap calls
 * NotificationsListFragment.onRetry on the fragment given at construction and ignores the View
 * argument.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class ListRetryListener implements View.OnClickListener {
    private final NotificationsListFragment fragment;

    public ListRetryListener(NotificationsListFragment notificationsListFragment) {
        this.fragment = notificationsListFragment;
    }

    @Override
    public final void onClick(View v) {
        NotificationsListFragment.onRetry(this.fragment);
    }
}
