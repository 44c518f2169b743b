/*
 * Stateless item predicate that casts each value to StreamData and returns the result of
 * SupportFormController.access$5300 for it.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class ThrowawayPredicate implements ItemPredicate {

    /**
     * The class has no fields, so this one shared instance can serve every caller.
     */
    public static final ThrowawayPredicate INSTANCE = new ThrowawayPredicate();

    public ThrowawayPredicate() {}

    @Override
    public boolean test(Object value) {
        return SupportFormController.access$5300((StreamData) value);
    }
}
