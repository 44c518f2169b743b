/*
 * Error consumer for the asset and details streams; casts the emitted value to Throwable and hands
 * it to Logger.error.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class AssetSyncErrorLogger implements Consumer {
    public static final AssetSyncErrorLogger INSTANCE = new AssetSyncErrorLogger();

    @Override
    public final void accept(Object error) {

        Logger.error((Throwable) error);

    }

    public AssetSyncErrorLogger() {

    }
}
