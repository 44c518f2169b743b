/*
 * Rx predicate that keeps a ProductOffering only when its isActive() is true; the class holds no
 * state, so the shared INSTANCE can serve every caller.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

final class ActiveOfferingPredicate implements Predicate {

    public static final ActiveOfferingPredicate INSTANCE = new ActiveOfferingPredicate();

    public ActiveOfferingPredicate() {
    }

    @Override
    public boolean test(Object obj) {
        ProductOffering arg = (ProductOffering) obj;
        return arg.isActive();
    }
}
