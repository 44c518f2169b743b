/*
 * Turns a click into a sync of the given list fragment through the fragment class's static sync
 * method; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class FragmentSyncClickListener implements View.OnClickListener {
    private final NotificationsListFragment fragment;

    public FragmentSyncClickListener(NotificationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationsListFragment.sync(fragment);
    }
}
