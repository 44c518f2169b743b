/*
 * Progress update carrying a ping value alongside the progress number that Progress holds; built
 * through Builder since the constructor is private.
 */
package de.meldalio.collect.models.network.speedtest;

public final class PingProgress extends Progress {

    // --------------------------------------------------------------------------

    //  Global Fields

    // --------------------------------------------------------------------------

    private final int mPing;

    // --------------------------------------------------------------------------

    //  Constructors

    // --------------------------------------------------------------------------

    private PingProgress(final int progress, final int ping) {
        // Hands the progress to Progress before storing the ping; a Java constructor must call
        // super first.
        super(progress);
        mPing = ping;
    }

    // --------------------------------------------------------------------------

    //  Methods

    // --------------------------------------------------------------------------

    public final int getPing() {
        return mPing;
    }

    /**
     * Static Builder in order to create a {@link PingProgress} instance.
     */
    public static class Builder {

        // --------------------------------------------------------------------------

        //  Builder Fields

        // --------------------------------------------------------------------------

        private int mPing;
        /**
         * Both fields default to 0, so a build without setters yields progress 0 and ping 0.
         */
        private int mProgress;

        // --------------------------------------------------------------------------

        //  Methods

        // --------------------------------------------------------------------------

        public Builder setPing(final int ping) {
            mPing = ping;
            return this;
        }

        public Builder setProgress(final int progress) {
            mProgress = progress;
            return this;
        }

        public PingProgress build() {
            // The constructor takes progress first and ping second, the reverse of the builder's
            // field order; both are int, so a swap here would compile and mix them up.
            return new PingProgress(mProgress, mPing);
        }
    }
}
