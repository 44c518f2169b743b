/*
 * Maps each NotificationOptionItem to whatever its getCheckable returns, through a shared
 * stateless INSTANCE; any other value fails the cast.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;

public final class ItemValueMapper implements Function {

    public static final ItemValueMapper INSTANCE = new ItemValueMapper();

    public final Object apply(Object entry) {
        return ((NotificationOptionItem) entry).getCheckable();
    }
}
