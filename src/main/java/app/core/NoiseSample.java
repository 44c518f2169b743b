package app.core;

/**
 * One bar of the channel noise chart: a channel and how many networks around use or overlap it.
 */
public final class NoiseSample {

    public final int channel;
    public final int networks;

    public NoiseSample(int channel, int networks) {
        this.channel = channel;
        this.networks = networks;
    }
}
