/*
 * Rx consumer that hands each emitted ProductOffering, together with the list it was built with,
 * to ServicePlansPresenterImpl.collectOffering.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

import java.util.List;

final class OfferingCollector implements Consumer {

    private final List offerings;

    public OfferingCollector(List list) {
        this.offerings = list;
    }

    @Override
    public void accept(Object obj) {
        ServicePlansPresenterImpl.collectOffering(offerings, (ProductOffering) obj);
    }
}
