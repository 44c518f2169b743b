/*
 * Filters option rows, keeping every row except the one captured at construction. The card view's
 * isOtherItem makes the comparison, taking the captured row first and the tested row second.
 */
package app;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

import io.reactivex.functions.Predicate;

/** Accepts every option row but the given one. */
public final class OtherItemPredicate implements Predicate<NotificationOptionItem> {

    private final NotificationOptionItem item;

    public OtherItemPredicate(NotificationOptionItem item) {
        this.item = item;
    }

    @Override
    public boolean test(NotificationOptionItem other) {
        return NotificationFormCardView.isOtherItem(item, other);
    }
}
