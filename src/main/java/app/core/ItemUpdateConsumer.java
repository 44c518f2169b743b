/*
 * A stateless consumer that casts each stream value to NotificationOptionItem and passes it to
 * NotificationFormCardView.uncheckItem. Other value types fail the cast, and the shared INSTANCE
 * keeps no state.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

public final class ItemUpdateConsumer implements Consumer {

    public static final ItemUpdateConsumer INSTANCE = new ItemUpdateConsumer();

    public final void accept(final Object update) {
        NotificationFormCardView.uncheckItem((NotificationOptionItem) update);
    }

}
