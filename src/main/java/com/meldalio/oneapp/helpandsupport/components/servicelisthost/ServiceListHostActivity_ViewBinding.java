/*
 * Binds ServiceListHostActivity's mainContent to the required FrameLayout found in the given root
 * view, and clears it again in unbind.
 */
package com.meldalio.oneapp.helpandsupport.components.servicelisthost;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceListHostActivity_ViewBinding implements Unbinder
{
  private ServiceListHostActivity target;
  
  public ServiceListHostActivity_ViewBinding(ServiceListHostActivity activity, View view)
  {
    target = activity;
    activity.mainContent = ((FrameLayout)Utils.findRequiredViewAsType(view, 2131297634, "field 'mainContent'", FrameLayout.class));
  }
  
  public void unbind()
  {
    ServiceListHostActivity activity = target;
    if (activity == null) {
      // target is cleared on the first unbind, so a second call fails here instead of silently
      // doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    
    activity.mainContent = null;
  }
}
