/*
 * Rx consumer that hands a SelectOfferingTask, a fixed ProductOffering and each emitted
 * ProductOffering to ServicePlansPresenterImpl.applySelection. The task and the stored offering
 * stay the same for every event.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

final class OfferingSelectionConsumer implements Consumer {

    private final SelectOfferingTask task;
    private final ProductOffering offering;

    public OfferingSelectionConsumer(SelectOfferingTask selectOfferingTask, ProductOffering productOffering) {
        this.task = selectOfferingTask;
        this.offering = productOffering;
    }

    @Override
    public void accept(Object obj) {
        ServicePlansPresenterImpl.applySelection(task, offering, (ProductOffering) obj);
    }
}
