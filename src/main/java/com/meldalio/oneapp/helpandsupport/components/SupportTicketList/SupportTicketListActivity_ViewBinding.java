/*
 * Looks up the swipe refresh layout and the RecyclerView in the source view by id and stores them
 * on the activity; unbind nulls both fields and the target. A missing view or a wrong type makes
 * the lookup fail. A second unbind throws because the target is already null.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSwipeRefreshLayout;

import app.core.R;
import butterknife.internal.Utils;

public class SupportTicketListActivity_ViewBinding implements Unbinder {
   private SupportTicketListActivity target;

   public SupportTicketListActivity_ViewBinding(SupportTicketListActivity target, View source) {
      this.target = target;
      target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", AppSwipeRefreshLayout.class);
      target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      SupportTicketListActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mSwipeRefresh = null;
         target.mList = null;
      }
   }
}
