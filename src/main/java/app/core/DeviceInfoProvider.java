package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * The id of this device, sent with the sign-in.
 */
public class DeviceInfoProvider {

    private final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
