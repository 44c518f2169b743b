/*
 * Click listener bound to one presenter and one DetailedProduct; any click calls
 * ServiceDetailPresenter.access$6300 with both.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class ProductManageClickListener implements View.OnClickListener {

    /**
     * Captured at construction, so every click forwards this same product.
     */
    private final DetailedProduct product;

    private final ServiceDetailPresenter presenter;

    public ProductManageClickListener(ServiceDetailPresenter serviceDetailPresenter, DetailedProduct juvoproduct) {
        presenter = serviceDetailPresenter;
        product = juvoproduct;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$6300(presenter, product);
    }

}
