/*
 * Shared base for speed-test results: error flag, order, error list, configuration and
 * environment, serialized by Gson under ce, ord, err, cfg and env. Its fields are package-private,
 * so same-package subclasses such as IcmpUdpRoundTripRecord assign them in their own constructors.
 */
package de.meldalio.collect.models.network.speedtest;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class Result {

    // --------------------------------------------------------------------------

    //  Global Fields

    // --------------------------------------------------------------------------

    @SerializedName("ce")
    boolean mContainsError;

    @SerializedName("ord")
    int mSpeedTestOrder;

    @SerializedName("err")
    List<SpeedTestError> mSpeedTestErrors;

    @SerializedName("cfg")
    SpeedTestConfig mSpeedTestConfig;

    @SerializedName("env")
    SpeedTestEnvironment mSpeedTestEnvironment;

    // --------------------------------------------------------------------------

    //  Methods

    // --------------------------------------------------------------------------

    public boolean hasErrors() {
        // The flag is stored separately and is not derived from whether the error list is empty.
        return mContainsError;
    }

    public int getSpeedTestOrder() {
        return mSpeedTestOrder;
    }

    public List<SpeedTestError> getSpeedTestErrors() {
        return mSpeedTestErrors;
    }

    public SpeedTestConfig getSpeedTestConfig() {
        return mSpeedTestConfig;
    }

    /**
     * The environment is the only field here with a setter; NetworkClassificationMapper reads its
     * network interface to pick the NetworkType.
     */
    public void setSpeedTestEnvironment(SpeedTestEnvironment speedTestEnvironment) {
        this.mSpeedTestEnvironment = speedTestEnvironment;
    }

    public SpeedTestEnvironment getSpeedTestEnvironment() {
        return mSpeedTestEnvironment;
    }
}
