/*
 * Ties the refresh button in the inflated layout to
 * GlobalMaintenanceActivity.refreshButtonClicked, on top of the bindings done by the base class.
 */
package com.meldalio.oneapp.launcher.components.appblock.globalmaintenance;

import android.view.View;

import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GlobalMaintenanceActivity_ViewBinding extends BaseAppBlockActivity_ViewBinding {
  private GlobalMaintenanceActivity target6;

  private View refreshButton;

  public GlobalMaintenanceActivity_ViewBinding(GlobalMaintenanceActivity target, View source) {
    super(target, source);

    this.target6 = target;

    View view;
    // Throws if the layout has no view with this id; the text names the method in that error.
    view = Utils.findRequiredView(source, 2131298021, "method 'refreshButtonClicked'");
    refreshButton = view;
    // A debouncing listener turns several clicks that come in quick succession into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.refreshButtonClicked();
      }
    });
  }

}
