/*
 * Error callback for order submission: an ActivateAddonOrderException sets the presenter's value
 * for its characteristic type to the exception message, and any other throwable goes to showError.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonOrderException;

import io.reactivex.functions.Consumer;

final class OrderErrorConsumer implements Consumer {
    private final ActivateAddonPresenterFragment view;
    private final Price price;

    public OrderErrorConsumer(ActivateAddonPresenterFragment view, Price price) {
        this.view = view;
        this.price = price;
    }

    @Override
    public final void accept(Object o) {
        Throwable original = (Throwable) o;
        // OrderErrorMapper builds this exception from a 422 response, so a field-level error lands
        // on its matching characteristic rather than on the general error display.
        if (original instanceof ActivateAddonOrderException) {
            ((ActivateAddonContracts.ActivateAddonPresenter) view.mPresenter).setCharacteristicValue(((ActivateAddonOrderException) original).characteristicType, original.getMessage());
        } else {
            ((ActivateAddonContracts.ActivateAddonPresenter) view.mPresenter).showError(original);
        }
    }
}
