/*
 * Forwards each asset list from the refresh stream to the presenter's onAssetsLoaded, casting the
 * emitted value to a List.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AssetListConsumer implements Consumer {
    private final AssetSyncPresenter owner;

    public AssetListConsumer(AssetSyncPresenter owner) {

        this.owner = owner;

    }

    @Override
    public final void accept(Object assets) {

        this.owner.mPresenter.onAssetsLoaded((List) assets);

    }
}
