package app.core;

import javax.inject.Inject;

import org.joda.time.DateTime;

public final class ExpiryCheck implements TimeWindowChecker {
    @Inject
    public ExpiryCheck() {
    }

    // True unless the timestamp lies more than 60 seconds in the future.
    @Override
    public boolean check(long timestamp) {
        // The timestamp is epoch milliseconds. A timestamp of now+90s becomes now+30s, which is
        // after now, so the check returns false.
        DateTime spamWindow = new DateTime(timestamp).minusSeconds(60);
        return !spamWindow.isAfterNow();
    }
}
