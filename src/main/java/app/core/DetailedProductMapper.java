/*
 * RxJava Function bound to a presenter and an id. Each item is cast to DetailedProduct and passed
 * with them to TariffUpgradePresenter.mapProduct, and that call's result is returned. An item of
 * any other type throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

final class DetailedProductMapper implements Function {
    private final String id;
    private final TariffUpgradePresenter presenter;
    public DetailedProductMapper(TariffUpgradePresenter tariffUpgradePresenter, String str) {
        this.presenter = tariffUpgradePresenter;
        this.id = str;
    }

    @Override
    public final Object apply(Object obj) {
        return TariffUpgradePresenter.mapProduct(this.presenter, this.id, (DetailedProduct) obj);
    }
}
