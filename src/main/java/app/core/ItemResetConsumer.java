/*
 * A stateless consumer that casts each stream value to NotificationOptionItem and passes it to
 * NotificationFormCardView.deselectItem. It keeps no fields, so the INSTANCE can be reused across
 * subscriptions.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

public final class ItemResetConsumer implements Consumer {

    public static final ItemResetConsumer INSTANCE = new ItemResetConsumer();

    public final void accept(final Object item) {
        NotificationFormCardView.deselectItem((NotificationOptionItem) item);
    }

}
