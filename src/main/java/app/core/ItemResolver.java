/*
 * Maps each service entry of a ServiceDetail through the presenter's resolveLabel against the
 * asset list last stored by showAssets, so the entry gets a label.
 */
package app.core;

import io.reactivex.functions.Function;

final class ItemResolver implements Function {
    private final UpgradeSelectionPresenter presenter;

    public ItemResolver(UpgradeSelectionPresenter presenter) {

        this.presenter = presenter;

    }

    @Override
    public final Object apply(Object entry) {

        return this.presenter.resolveLabel(this.presenter.assets, (AssetEntry) entry);

    }
}
