/*
 * Rx consumer that passes each emitted ProductOffering, together with two lists, to
 * ServicePlansPresenterImpl.classifyOffering.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

import java.util.List;

final class OfferingListsConsumer implements Consumer {

    private final List offerings;
    private final List selectedOfferings;

    /**
     * The first argument is stored in offerings and the second in selectedOfferings, and
     * classifyOffering receives them in that same order.
     */
    public OfferingListsConsumer(List selectedOfferings, List offerings) {
        this.offerings = selectedOfferings;
        this.selectedOfferings = offerings;
    }

    @Override
    public void accept(Object obj) {
        ServicePlansPresenterImpl.classifyOffering(offerings, selectedOfferings, (ProductOffering) obj);
    }
}
