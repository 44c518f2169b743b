/*
 * Paging hook that displayTickets installs for search results. onLoadMore posts a
 * ListActivityRunnable to the list's message queue when the presenter reports no tickets, and the
 * static loadNextPage calls the presenter's onRefresh for a given listener.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketList;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.EndlessScrollListener;
import app.core.ListActivityRunnable;

public final class TicketSearchScrollListener extends EndlessScrollListener {
   final SupportTicketListActivity activity;

   TicketSearchScrollListener(final SupportTicketListActivity activity, final LinearLayoutManager manager) {
      super(manager);
      this.activity = activity;
   }

   @Override
   public final void onLoadMore() {
      if (!activity.mPresenter.hasTickets()) {
         activity.mList.post(new ListActivityRunnable(this));
      }

   }

   public static void loadNextPage(final TicketSearchScrollListener listener) {
      listener.activity.mPresenter.onRefresh();
   }
}
