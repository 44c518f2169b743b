package com.meldalio.oneapp.notification.components.notificationslist.elements;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalio.oneapp.notification.data.entity.Notification;

import app.core.R;

/** A row of the notification list: the notification's subject, in bold while it is unread. */
public class NotificationListItemView extends FrameLayout {

    /** What a row shows and hands on when it is clicked. */
    public interface Callbacks {
        Notification getNotification();
    }

    private final TextView mSubject;

    public NotificationListItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.notification_list_item_view, this, true);
        mSubject = findViewById(R.id.notification_subject);
    }

    public void bind(Callbacks item) {
        Notification notification = item.getNotification();
        mSubject.setText(notification.getSubject());
        mSubject.setTypeface(null, notification.isRead() ? Typeface.NORMAL : Typeface.BOLD);
    }
}
