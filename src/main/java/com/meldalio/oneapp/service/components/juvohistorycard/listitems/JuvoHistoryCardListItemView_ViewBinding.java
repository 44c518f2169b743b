/*
 * Binds the history row's container, icon, subject, date and description views by id onto the
 * row's fields, and clears them again on unbind.
 */
package com.meldalio.oneapp.service.components.juvohistorycard.listitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class JuvoHistoryCardListItemView_ViewBinding implements Unbinder {
  private JuvoHistoryCardListItemView target;

  public JuvoHistoryCardListItemView_ViewBinding(JuvoHistoryCardListItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type, so a layout without one of these views fails at bind time.
    target.mContainer = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.CONTAINER, "field 'mContainer'", ViewGroup.class);
    target.mIcon = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.ICON, "field 'mIcon'", ImageView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.SUBJECT, "field 'mSubject'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.DATE, "field 'mDate'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, ResourceIds.ViewId.DESCRIPTION, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding is allowed only once: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    JuvoHistoryCardListItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContainer = null;
    target.mIcon = null;
    target.mSubject = null;
    target.mDate = null;
    target.mDescription = null;
  }
}
