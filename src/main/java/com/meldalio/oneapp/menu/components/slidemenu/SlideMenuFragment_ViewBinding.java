/*
 * Binds the profile container and the item container of a SlideMenuFragment by their ids, and sets
 * both back to null in unbind. Binding throws if a view is missing or has the wrong type.
 */
package com.meldalio.oneapp.menu.components.slidemenu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SlideMenuFragment_ViewBinding implements Unbinder {
  private SlideMenuFragment target;

  public SlideMenuFragment_ViewBinding(SlideMenuFragment target, View source) {
    this.target = target;

    target.mProfileContainer = Utils.findRequiredViewAsType(source, 2131298214, "field 'mProfileContainer'", FrameLayout.class);
    target.mSliderMenuItemContainer = Utils.findRequiredViewAsType(source, 2131298211, "field 'mSliderMenuItemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SlideMenuFragment target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileContainer = null;
    target.mSliderMenuItemContainer = null;
  }
}
