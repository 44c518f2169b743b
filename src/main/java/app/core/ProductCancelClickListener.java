/*
 * Click listener bound to one presenter and one DetailedProduct; any click calls
 * ServiceDetailPresenter.access$8000 with both.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class ProductCancelClickListener implements View.OnClickListener {

    /**
     * Captured at construction, so every click forwards this same product.
     */
    private final DetailedProduct product;

    private final ServiceDetailPresenter presenter;

    public ProductCancelClickListener(ServiceDetailPresenter serviceDetailPresenter, DetailedProduct juvoproduct) {
        presenter = serviceDetailPresenter;
        product = juvoproduct;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$8000(presenter, product);
    }

}
