/*
 * Click listener that forwards each tap on its view to ManageSCNotificationsWidget.handleClick for
 * the widget it was built with.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.managescnotificationswidget.ManageSCNotificationsWidget;

/** A tap on the seamless connectivity notifications card. */
public class NotificationsClickListener implements View.OnClickListener {
    private final ManageSCNotificationsWidget widget;

    public NotificationsClickListener(ManageSCNotificationsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ManageSCNotificationsWidget.handleClick(widget);
    }
}
