/*
 * Binds the container, icon and text views of a SlideMenuItemView by their ids, and clears them in
 * unbind. Binding throws if any of them is missing or has the wrong type.
 */
package com.meldalio.oneapp.menu.components.slidemenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SlideMenuItemView_ViewBinding implements Unbinder {
  private SlideMenuItemView target;

  public SlideMenuItemView_ViewBinding(SlideMenuItemView target, View source) {
    this.target = target;

    // These three lookups run inside the row's own inflated layout, passed in as the source.
    target.mMenuItemContainer = Utils.findRequiredViewAsType(source, 2131297655, "field 'mMenuItemContainer'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, 2131298212, "field 'mIcon'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, 2131298213, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    SlideMenuItemView target = this.target;
    // unbind may run only once; after the target is cleared, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItemContainer = null;
    target.mIcon = null;
    target.mText = null;
  }
}
