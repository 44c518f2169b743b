package com.meldalio.oneapp.core.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import o.ViewLookup;

public class NotificationMenuItemController_ViewBinding implements Unbinder {
  private NotificationMenuItemController target;

  public NotificationMenuItemController_ViewBinding(NotificationMenuItemController target,
      View source) {
    this.target = target;

    // Every id must be present in view_toolbar_notification_icon, the view passed in by
    // attachToMenu.
    target.mContainer = ViewLookup.findRequiredView(source, R.id.notification_container, "field 'mContainer'");
    // The other lookups also check the found view against the field's type.
    target.mNotificationIcon = ViewLookup.findRequiredViewAsType(source, R.id.notification_icon, "field 'mNotificationIcon'", ImageView.class);
    target.mNotificationNumberContainer = ViewLookup.findRequiredViewAsType(source, R.id.notification_number_container, "field 'mNotificationNumberContainer'", FrameLayout.class);
    target.mNotificationNumber = ViewLookup.findRequiredViewAsType(source, R.id.notification_number, "field 'mNotificationNumber'", TextView.class);
  }
}
