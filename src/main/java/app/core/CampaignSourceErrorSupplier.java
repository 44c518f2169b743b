package app.core;

import java.util.concurrent.Callable;

/** The error of a campaign source that the manager does not know. */
final class CampaignSourceErrorSupplier implements Callable<Throwable> {
    static final CampaignSourceErrorSupplier INSTANCE = new CampaignSourceErrorSupplier();

    @Override
    public Throwable call() {
        return new IllegalArgumentException("Unknown campaign source");
    }
}
