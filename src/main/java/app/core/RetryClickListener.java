/*
 * Routes a retry click either to the profile status widget or to the presenter of the adapter's
 * fragment, depending on which constructor built the listener. Each constructor sets one target
 * and leaves the other null.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class RetryClickListener implements View.OnClickListener {
    private final NotificationsListFragment.NotificationsAdapter owner;
    private final com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView profileStatusView;

    public RetryClickListener(NotificationsListFragment.NotificationsAdapter owner) {
        this.owner = owner;
        this.profileStatusView = null;
    }

    /** The retry of the profile status widget's error. */
    public RetryClickListener(com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView profileStatusView) {
        this.owner = null;
        this.profileStatusView = profileStatusView;
    }

    @Override
    public final void onClick(View view) {
        // The profile widget is checked first. When it is null, the adapter constructor was used,
        // so the owner is whatever that constructor was given.
        if (profileStatusView != null) {
            com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView.onRetryClicked(profileStatusView);
            return;
        }
        // The presenter is read at click time, so the current one gets onRetry.
        owner.fragment.mPresenter.onRetry();
    }
}
