package app.core;

/**
 * A list row that can be ticked, e.g. a rule of the apply-rule sheet ticked while it names the
 * sheet's device.
 *
 * @param <T> the row's data type
 */
public class NotificationItem<T> extends ListItem<T> {

    public boolean checked;

    public NotificationItem(T data, boolean checked) {
        super(data, false);
        this.checked = checked;
    }
}
