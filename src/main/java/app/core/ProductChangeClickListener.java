/*
 * Click listener bound to one presenter and one DetailedProduct; any click calls
 * ServiceDetailPresenter.access$8100 with both.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class ProductChangeClickListener implements View.OnClickListener {

    /**
     * Captured at construction, so every click forwards this same product.
     */
    private final DetailedProduct product;

    private final ServiceDetailPresenter presenter;

    public ProductChangeClickListener(ServiceDetailPresenter serviceDetailPresenter, DetailedProduct juvoproduct) {
        presenter = serviceDetailPresenter;
        product = juvoproduct;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$8100(presenter, product);
    }

}
