/*
 * Hooks ticket paging into EndlessScrollListener's onLoadMore callback. When the presenter reports
 * no tickets, it posts a DelayedActivityRunnable to the list, so the work runs from the view's
 * message queue instead of inside the scroll callback. The static loadNextPage calls the
 * presenter's onRefresh for a given listener.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketList;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.DelayedActivityRunnable;
import app.core.EndlessScrollListener;

public final class TicketListScrollListener extends EndlessScrollListener {
   final SupportTicketListActivity activity;

   TicketListScrollListener(final SupportTicketListActivity activity, final LinearLayoutManager manager) {
      super(manager);
      this.activity = activity;
   }

   @Override
   public final void onLoadMore() {
      if (!activity.mPresenter.hasTickets()) {
         activity.mList.post(new DelayedActivityRunnable(this));
      }

   }

   public static void loadNextPage(final TicketListScrollListener listener) {
      listener.activity.mPresenter.onRefresh();
   }
}
