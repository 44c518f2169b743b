/*
 * Shows one service notification as a vertical row inflated from a layout: the description text,
 * plus a chip that is hidden when its text is empty. Clicks are set on the whole row, and the row
 * ignores the padding it is offered.
 */
package com.meldalio.oneapp.service.components.servicenotification.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;

import app.core.ContentPaddable;
import app.core.R;

/** A row of the service notifications screen: the notification's text and its chip. */
public class ServiceNotificationItemView extends LinearLayout implements ContentPaddable<IServiceNotification> {

    public ServiceNotificationItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views become children of this row, and findViewById
        // in bindData searches among them.
        LayoutInflater.from(context).inflate(R.layout.partial_item_service_notification, this, true);
    }

    @Override
    public void bindData(IServiceNotification notification) {
        // Null data leaves whatever text an earlier bind set on the row.
        if (notification == null) {
            return;
        }
        ((TextView) findViewById(R.id.service_notification_description)).setText(notification.description());
        TextView chip = findViewById(R.id.service_notification_chip);
        chip.setText(notification.chipText());
        // The chip drops out of the layout when its text is empty. A null chipText would throw
        // here.
        chip.setVisibility(notification.chipText().isEmpty() ? GONE : VISIBLE);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // The listener is set on the whole row, not on the chip or the text.
        setOnClickListener(listener);
    }

    /**
     * Left empty, so the row keeps the padding it has and ignores the values passed in.
     */
    @Override
    public void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right) {
    }
}
