/*
 * Binds one router serial at construction and forwards each rename to the name service under that
 * serial, so callers pass only the new name.
 */
package app.core;

import io.reactivex.Completable;

/**
 * Renames one router (by serial).
 */
public final class RenameGatewayInteractor {

    private final String deviceSerial;
    private final GatewayNameService names;

    public RenameGatewayInteractor(String deviceSerial, GatewayNameService names) {
        this.deviceSerial = deviceSerial;
        this.names = names;
    }

    public Completable rename(String name) {
        return names.rename(deviceSerial, name);
    }
}
