/*
 * Binds the progress row's bar by id onto mProgressBar and clears it on unbind. A missing or
 * mistyped view throws when binding, and a second unbind throws IllegalStateException.
 */
package com.meldalio.oneapp.service.components.juvohistorycard.listitems;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class JuvoHistoryProgressBarItemView_ViewBinding implements Unbinder {
  private JuvoHistoryProgressBarItemView target;

  public JuvoHistoryProgressBarItemView_ViewBinding(JuvoHistoryProgressBarItemView target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.PROGRESS_BAR, "field 'mProgressBar'", AppProgressBar.class);
  }

  @Override
  public void unbind() {
    JuvoHistoryProgressBarItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mProgressBar = null;
  }
}
