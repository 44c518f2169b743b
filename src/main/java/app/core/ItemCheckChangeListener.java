/*
 * Relays a compound button's checked changes to the wrapped NotificationOptionItem through
 * notifyCheckedChanged. Only the new checked state is passed on; the button itself is dropped.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

public final class ItemCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final NotificationOptionItem item;

    public final void onCheckedChanged(CompoundButton button, boolean value) {
        item.notifyCheckedChanged(value);
    }

    public ItemCheckChangeListener(NotificationOptionItem item) {
        this.item = item;
    }

}
