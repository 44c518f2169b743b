/*
 * Connects HelpAndSupportItemView's button field to the view with id help_and_support_btn in the
 * given source, and unbind sets that field back to null.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard.element;

import android.view.View;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class HelpAndSupportItemView_ViewBinding implements Unbinder {
  private HelpAndSupportItemView target;

  public HelpAndSupportItemView_ViewBinding(HelpAndSupportItemView target, View source) {
    this.target = target;

    target.mHelpAndSupportBtn = Utils.findRequiredViewAsType(source, R.id.help_and_support_btn, "field 'mHelpAndSupportBtn'", AppButton.class);
  }

  @Override
  public void unbind() {
    HelpAndSupportItemView target = this.target;
    // A second unbind throws, since target is nulled on the first call before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpAndSupportBtn = null;
  }
}
