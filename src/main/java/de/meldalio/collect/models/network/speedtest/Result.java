package de.meldalio.collect.models.network.speedtest;

import java.util.List;

import o.nw;

/**
 * Fields are package-private so that subclass constructors in this package can assign them
 * directly.
 */
public abstract class Result {

    // --------------------------------------------------------------------------

    //  Global Fields

    // --------------------------------------------------------------------------

    @nw(ˏ = "ce")
    boolean mContainsError;

    @nw(ˏ = "ord")
    int mSpeedTestOrder;

    @nw(ˏ = "err")
    List<SpeedTestError> mSpeedTestErrors;

    @nw(ˏ = "cfg")
    SpeedTestConfig mSpeedTestConfig;

    @nw(ˏ = "env")
    SpeedTestEnvironment mSpeedTestEnvironment;

    // --------------------------------------------------------------------------

    //  Methods

    // --------------------------------------------------------------------------

    public boolean hasErrors() {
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
     * The only way the environment gets set; it stays null until then, and the mapper reads its
     * interface.
     */
    public void setSpeedTestEnvironment(SpeedTestEnvironment speedTestEnvironment) {
        this.mSpeedTestEnvironment = speedTestEnvironment;
    }

    public SpeedTestEnvironment getSpeedTestEnvironment() {
        return mSpeedTestEnvironment;
    }
}
