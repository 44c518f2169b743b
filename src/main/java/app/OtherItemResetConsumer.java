/*
 * A stateless consumer that deselects each option row it receives by passing the row to the card
 * view's deselectOption.
 */
package app;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

import io.reactivex.functions.Consumer;

/** Deselects the option row it is given. */
public final class OtherItemResetConsumer implements Consumer<NotificationOptionItem> {

    /**
     * It holds no state, so this one shared instance serves every use.
     */
    public static final OtherItemResetConsumer INSTANCE = new OtherItemResetConsumer();

    @Override
    public void accept(NotificationOptionItem item) {
        NotificationFormCardView.deselectOption(item);
    }
}
