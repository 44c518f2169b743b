/*
 * Turns the notification entry of a toolbar menu into a custom action view and keeps references to
 * its icon, count badge container and count text. attachToMenu finds the item, sets the layout as
 * its action view, then builds a controller that binds those views through ButterKnife, sets the
 * icon and sends clicks on the whole action view to the caller's listener.
 */
package com.meldalio.oneapp.core.utils;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

public class NotificationMenuItemController {

    @BindView(R.id.notification_container)
    View mContainer;

    @BindView(R.id.notification_icon)
    ImageView mNotificationIcon;

    @BindView(R.id.notification_number_container)
    public FrameLayout mNotificationNumberContainer;

    @BindView(R.id.notification_number)
    public TextView mNotificationNumber;

    public Integer notificationCount = 0;

    public static NotificationMenuItemController attachToMenu(Menu menu, View.OnClickListener onClickListener) {
        MenuItem item = menu.findItem(R.id.menu_notification);

        // Menus without the notification item get no controller, so callers must handle a null
        // result.
        if (item == null) {
            return null;
        }

        item.setActionView(R.layout.view_toolbar_notification_icon);

        return new NotificationMenuItemController(item.getActionView(), onClickListener);
    }

    private NotificationMenuItemController(View menuItemActionView, View.OnClickListener onClickListener) {
        ButterKnife.bind(this, menuItemActionView);
        mNotificationIcon.setImageResource(R.drawable.ic_notification);
        menuItemActionView.setOnClickListener(onClickListener);
    }
}
