/*
 * Passes each asset list emitted by the init stream to the presenter's showAssets, casting the
 * emitted value to a List.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AssetListRefresher implements Consumer {
    private final AssetSyncPresenter owner;

    public AssetListRefresher(AssetSyncPresenter owner) {

        this.owner = owner;

    }

    @Override
    public final void accept(Object assets) {

        this.owner.mPresenter.showAssets((List) assets);

    }
}
