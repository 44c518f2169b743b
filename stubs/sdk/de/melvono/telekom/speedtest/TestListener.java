// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** What every test's listener hears on failure. */
public interface TestListener {
    void onError(Throwable throwable, TestFailure failure);
}
