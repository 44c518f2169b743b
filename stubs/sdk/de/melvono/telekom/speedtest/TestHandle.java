// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** A running test, cancellable by its id. */
public class TestHandle {
    public final String id;
    private volatile boolean cancelled;

    public TestHandle(String id) {
        this.id = id == null ? "" : id;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
