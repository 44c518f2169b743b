package app.core;

import com.meldalio.oneapp.notification.components.notificationslist.elements.NotificationListItemView;

/** A row of the notification list: a notification that the list item view shows. */
public class NotificationListItem extends ListItem<NotificationListItemView.Callbacks> {

    public NotificationListItem(NotificationListItemView.Callbacks data) {
        super(data, true);
    }
}
