package de.meldalio.collect.oneclient;

/**
 * What the One client needs to reach the collection backend: its base URL, the client
 * credentials, the app installation id (uuid), the realm and the device record sent on
 * registration.
 */
public final class OneClientConfig {
    private final String mBaseUrl;
    private final String mClientId;
    private final String mClientSecret;
    private final String mUuid;
    private final String mRealm;
    private final Object mDeviceRecord;

    public OneClientConfig(String baseUrl, String clientId, String clientSecret, String uuid, String realm,
                           Object deviceRecord) {
        mBaseUrl = baseUrl;
        mClientId = clientId;
        mClientSecret = clientSecret;
        mUuid = uuid;
        mRealm = realm;
        mDeviceRecord = deviceRecord;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getRealm() {
        return mRealm;
    }

    public Object getDeviceRecord() {
        return mDeviceRecord;
    }
}
