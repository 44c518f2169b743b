/*
 * Stateless Rx predicate, shared through INSTANCE, that keeps a ProductOffering when
 * ServicePlansPresenterImpl.isEligible accepts it; an element that is not an offering fails the
 * cast.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

final class OfferingEligibilityPredicate implements Predicate {

    public static final OfferingEligibilityPredicate INSTANCE = new OfferingEligibilityPredicate();

    public OfferingEligibilityPredicate() {
    }

    @Override
    public boolean test(Object obj) {
        return ServicePlansPresenterImpl.isEligible((ProductOffering) obj);
    }
}
