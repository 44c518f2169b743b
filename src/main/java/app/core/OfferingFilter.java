/*
 * Stateless Rx predicate, shared through INSTANCE, that keeps only the ProductOffering values
 * accepted by ServicePlansPresenterImpl.isVisibleOffering.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

final class OfferingFilter implements Predicate {

    public static final OfferingFilter INSTANCE = new OfferingFilter();

    public OfferingFilter() {
    }

    @Override
    public boolean test(Object obj) {
        return ServicePlansPresenterImpl.isVisibleOffering((ProductOffering) obj);
    }
}
