/*
 * A predicate bound to one NotificationOptionItem. It passes each item for which
 * NotificationFormCardView.isOtherItem, given the bound item first, returns true. A stream value
 * that is not a NotificationOptionItem fails the cast.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

public final class ItemEqualityPredicate implements Predicate {

    private final NotificationOptionItem item;

    public final boolean test(Object other) {
        return NotificationFormCardView.isOtherItem(item, (NotificationOptionItem) other);
    }

    public ItemEqualityPredicate(NotificationOptionItem item) {
        this.item = item;
    }
}
