/*
 * Error consumer for the characteristic-splitting stream in onAssetsLoaded; it casts the emitted
 * value to Throwable and logs it through Logger.error.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class UpgradeSelectionErrorLogger implements Consumer {
    public static final UpgradeSelectionErrorLogger INSTANCE = new UpgradeSelectionErrorLogger();

    @Override
    public final void accept(Object error) {

        Logger.error((Throwable) error);

    }

    public UpgradeSelectionErrorLogger() {

    }
}
