/*
 * Binds the activity's RecyclerView by id onto mList and clears it on unbind. A missing or
 * mistyped view throws, and unbinding twice throws IllegalStateException.
 */
package com.meldalio.oneapp.service.components.juvostatusandhistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class JuvoStatusAndHistoryActivity_ViewBinding implements Unbinder {
  private JuvoStatusAndHistoryActivity target;

  public JuvoStatusAndHistoryActivity_ViewBinding(JuvoStatusAndHistoryActivity target,
      View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.LIST, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JuvoStatusAndHistoryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mList = null;
  }
}
