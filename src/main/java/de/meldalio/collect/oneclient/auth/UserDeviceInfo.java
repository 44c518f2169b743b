package de.meldalio.collect.oneclient.auth;

import com.google.gson.annotations.SerializedName;

/**
 * POJO for sending device record to Client.
 */
public class UserDeviceInfo {
    /**
     * aid carries the device UUID.
     */
    @SerializedName("aid")
    private final String mAid;

    /**
     * Typed as Object, so Gson writes whatever record the config supplies as dvc.
     */
    @SerializedName("dvc")
    private final Object mDeviceRecord;

    /**
     * Constructor.
     * @param uuid              - Private identifier for the device
     * @param deviceRecord      - Object with custom information
     */
    public UserDeviceInfo(
            String uuid,
            Object deviceRecord
    ) {
        mAid = uuid;

        mDeviceRecord = deviceRecord;
    }
}
