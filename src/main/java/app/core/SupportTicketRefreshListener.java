/*
 * Swipe-to-refresh callback that passes the held activity and drawable to the static
 * SupportTicketListActivity.startRefresh each time the user pulls the list to refresh.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;

public final class SupportTicketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    private final SupportTicketListActivity activity;

    /**
     * Drawable given to startRefresh on every refresh; it is the same instance each time.
     */
    private final Drawable drawable;

    public SupportTicketRefreshListener(SupportTicketListActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public final void onRefresh() {
        SupportTicketListActivity.startRefresh(this.activity, this.drawable);
    }
}
