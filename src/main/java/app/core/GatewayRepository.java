package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;

/**
 * The router in use as the screens name it: the name the user gave it, else its model's name.
 */
public final class GatewayRepository {

    private final GatewayStorage storage;
    private final GatewayNameService names;

    public GatewayRepository(GatewayStorage storage, GatewayNameService names) {
        this.storage = storage;
        this.names = names;
    }

    public IGateway gateway() {
        return storage.getGateway();
    }

    public String serial() {
        IGateway gateway = storage.getGateway();
        return gateway == null ? null : gateway.deviceSerial();
    }

    public String name() {
        IGateway gateway = storage.getGateway();
        if (gateway == null) {
            return null;
        }
        String name = names.getName(gateway.deviceSerial());
        return name != null ? name : gateway.modelName();
    }
}
