package app.core;

import java.io.Serializable;

/**
 * What the dashboard's service card is bound to.
 */
public final class PrimaryServiceData {

    private PrimaryServiceData() {
    }

    /** The card's load: whether the profile is read anew rather than taken from the cache. */
    public static final class Params implements Serializable {
        public final boolean forceRefresh;

        public Params(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }
    }
}
