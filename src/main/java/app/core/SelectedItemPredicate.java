/*
 * Filter for the presenter's getSelectedInputs. It passes a map entry only when its
 * NotificationOptionItem value reports isSelected, so unticked options produce no pair.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

import java.util.Map;

final class SelectedItemPredicate implements Predicate {

    public static final SelectedItemPredicate INSTANCE = new SelectedItemPredicate();

    public final boolean test(Object entry) {
        return ((NotificationOptionItem) ((Map.Entry) entry).getValue()).isSelected();
    }

    public SelectedItemPredicate() {}
}
