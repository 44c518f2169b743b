/*
 * Fills and clears the four view fields of a NotificationMenuItemController from a given root
 * view. The constructor looks up each id through ButterKnife's Utils, which throws when a view is
 * absent or, for the typed lookups, of the wrong class. unbind nulls the same four fields and can
 * succeed only once.
 */
package com.meldalio.oneapp.core.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import butterknife.internal.Utils;

public class NotificationMenuItemController_ViewBinding implements Unbinder {
  private NotificationMenuItemController target;

  public NotificationMenuItemController_ViewBinding(NotificationMenuItemController target,
      View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.notification_container, "field 'mContainer'");
    target.mNotificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'mNotificationIcon'", ImageView.class);
    target.mNotificationNumberContainer = Utils.findRequiredViewAsType(source, R.id.notification_number_container, "field 'mNotificationNumberContainer'", FrameLayout.class);
    target.mNotificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field 'mNotificationNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationMenuItemController target = this.target;
    // Because target is nulled right after this check, a second unbind finds it null and throws,
    // so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNotificationIcon = null;
    target.mNotificationNumberContainer = null;
    target.mNotificationNumber = null;
  }
}
