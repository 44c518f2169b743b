/*
 * Forwards a load-more click to the presenter of the adapter's fragment, which is read at each
 * click rather than stored, so a replaced presenter gets the call.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

public final class LoadMoreClickListener implements View.OnClickListener {
    private final NotificationsListFragment.NotificationsAdapter owner;

    public LoadMoreClickListener(NotificationsListFragment.NotificationsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.fragment.mPresenter.onLoadMore();
    }
}
