/*
 * Assigns ReconfiguringActivity's back button from a layout and nulls it again in unbind, which
 * may run only once.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure;

import android.view.View;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class ReconfiguringActivity_ViewBinding implements Unbinder {
  private ReconfiguringActivity target;

  public ReconfiguringActivity_ViewBinding(ReconfiguringActivity target, View source) {
    this.target = target;

    // Uses the same numeric id as the reboot screen's button. The lookup fails if the view is
    // missing or is not an AppButton.
    target.mBackBtn = Utils.findRequiredViewAsType(source, 2131296519, "field 'mBackBtn'", AppButton.class);
  }

  @Override
  public void unbind() {
    ReconfiguringActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
  }
}
