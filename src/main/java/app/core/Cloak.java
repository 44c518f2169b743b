package app.core;

import com.meldalio.oneapp.commons.mqtt.utils.ICloak;

/**
 * The app's cloak: holds the secret key and the init vector that the app module reads from the
 * application, and the key provider.
 */
public class Cloak implements ICloak {

    private final String secretKey;
    private final String initVector;
    private final AssetService keyProvider;

    public Cloak(String secretKey, String initVector, AssetService keyProvider) {
        this.secretKey = secretKey;
        this.initVector = initVector;
        this.keyProvider = keyProvider;
    }
}
