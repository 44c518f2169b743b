/*
 * Acts as the success callback of the offerings request. It passes each list of product offerings
 * it receives to the plans view's setOfferings, which rebuilds the screen's items.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

import java.util.List;

final class ProductOfferingsConsumer implements Consumer<List<ProductOffering>> {
    private final PlansUpgradeContract.PlansUpgradeView presenter;

    public ProductOfferingsConsumer(PlansUpgradeContract.PlansUpgradeView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<ProductOffering> offerings) {
        presenter.setOfferings(offerings);
    }
}
