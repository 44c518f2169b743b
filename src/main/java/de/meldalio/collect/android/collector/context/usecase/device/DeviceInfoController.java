package de.meldalio.collect.android.collector.context.usecase.device;

import android.os.Build;

import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.device.DeviceInfo;

/** The device record: model, its build, the app (from the config) and the OS. */
public final class DeviceInfoController {

    private DeviceInfoController() {
    }

    public static DeviceInfo getCurrentDeviceInfo(Pipeline.Config config) {
        return new DeviceInfo(Build.MANUFACTURER + " " + Build.MODEL, Build.DEVICE,
                config.getString(CoreConfig.APP_NAME, null), config.getString(CoreConfig.APP_VERSION, null),
                "Android", Build.VERSION.RELEASE);
    }
}
