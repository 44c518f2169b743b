/*
 * Stateless comparator, shared through INSTANCE, that orders two ProductOffering values by
 * whatever ServicePlansPresenterImpl.compareOfferings returns; any other element type fails the
 * cast.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

import java.util.Comparator;

final class OfferingComparator implements Comparator {

    public static final OfferingComparator INSTANCE = new OfferingComparator();

    public OfferingComparator() {
    }

    @Override
    public int compare(Object obj, Object compareTo) {
        return ServicePlansPresenterImpl.compareOfferings((ProductOffering) obj, (ProductOffering) compareTo);
    }
}
