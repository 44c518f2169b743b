/*
 * A stateless stream predicate that passes a map entry when
 * NotificationFormCardView.isDoNotNotifySelected returns true for it; INSTANCE is shared for
 * reuse.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;

import java.util.Map;

public final class EntryVisibilityPredicate implements Predicate {

    public static final EntryVisibilityPredicate INSTANCE = new EntryVisibilityPredicate();

    public final boolean test(Object entry) {
        return NotificationFormCardView.isDoNotNotifySelected((Map.Entry) entry);
    }

}
