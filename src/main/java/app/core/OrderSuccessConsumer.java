/*
 * Success callback for order submission that casts the emitted value to a ProductOrderResponse,
 * which it must be or the cast throws, and passes it to the presenter's showOrderResult.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Price;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;

import io.reactivex.functions.Consumer;

final class OrderSuccessConsumer implements Consumer {
    private final ActivateAddonPresenterFragment view;
    private final Price price;

    public OrderSuccessConsumer(ActivateAddonPresenterFragment view, Price price) {
        this.view = view;
        this.price = price;
    }

    @Override
    public final void accept(Object value) {
        ProductOrderResponse response = (ProductOrderResponse) value;
        ((ActivateAddonContracts.ActivateAddonPresenter) view.mPresenter).showOrderResult(response);
    }
}
