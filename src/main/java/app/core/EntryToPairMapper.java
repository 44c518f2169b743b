/*
 * Turns a type-to-item map entry into a pair of the option type and the item's additional input
 * text, with null in place of empty text.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;
import com.meldalio.oneapp.core.utils.Pair;

import java.util.Map;

final class EntryToPairMapper implements Function {

    public static final EntryToPairMapper INSTANCE = new EntryToPairMapper();

    public final Object apply(Object entry) {
        Object type = ((Map.Entry) entry).getKey();
        NotificationOptionItem item = (NotificationOptionItem) ((Map.Entry) entry).getValue();
        String value = item.mAdditionalInput.getText().toString();
        // For example, an EMAIL entry with empty input gives (EMAIL, null), while any non-empty
        // text is kept as typed.
        return new Pair<>(type, value == null || value.isEmpty() ? null : item.mAdditionalInput.getText().toString());
    }

    public EntryToPairMapper() {}
}
