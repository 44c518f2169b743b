/*
 * Turns a click into a refresh of the given list fragment through the fragment class's static
 * refresh method; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class FragmentRefreshClickListener implements View.OnClickListener {
    private final NotificationsListFragment fragment;

    public FragmentRefreshClickListener(NotificationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationsListFragment.refresh(fragment);
    }
}
