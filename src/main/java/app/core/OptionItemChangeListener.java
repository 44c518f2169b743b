/*
 * Binds one option item's checked callback to the card view. Every onChecked call is forwarded to
 * NotificationFormCardView.onItemCheckedChanged with the view, option type and item captured at
 * construction, so each instance serves the single item it was built for.
 */
package app.core;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;

public final class OptionItemChangeListener implements NotificationOptionItem.CheckedListener {

    private final NotificationFormCardView view;

    private final EbillNotificationOption.Type type;

    private final NotificationOptionItem item;

    public OptionItemChangeListener(NotificationFormCardView view, EbillNotificationOption.Type type, NotificationOptionItem item) {
        this.view = view;
        this.type = type;
        this.item = item;
    }

    public final void onChecked(boolean value) {
        NotificationFormCardView.onItemCheckedChanged(view, type, item, value);
    }
}
