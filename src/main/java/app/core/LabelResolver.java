/*
 * While the view's asset entries are listed, each AssetEntry goes through the presenter's
 * resolveLabel against the assets stored by showAssets and is returned labelled.
 */
package app.core;

import io.reactivex.functions.Function;

final class LabelResolver implements Function {
    private final UpgradeSelectionPresenter presenter;

    public LabelResolver(UpgradeSelectionPresenter presenter) {

        this.presenter = presenter;

    }

    @Override
    public final Object apply(Object entry) {

        return this.presenter.resolveLabel(this.presenter.assets, (AssetEntry) entry);

    }
}
