package app.core;

import android.view.View;

/**
 * The notification (menu) icon of the home screen's header, with its unread-count badge; the
 * header's icon opens the menu.
 */
public final class NotificationIconHolder {

    private final View iconView;

    private NotificationIconHolder(View iconView) {
        this.iconView = iconView;
    }

    /**
     * @param header   the inflated header (menu_layout), holding the icon and its badge
     * @param onClick  what a tap on the header does
     * @param holidays whether the holiday theme is on: the icon is then tinted by the theme's art
     */
    public static NotificationIconHolder getInstance(View header, View.OnClickListener onClick, boolean holidays) {
        header.setOnClickListener(onClick);
        header.setActivated(holidays);
        return new NotificationIconHolder(header);
    }

    public View getIconView() {
        return iconView;
    }
}
