// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra;

/** An argument the SDK refuses. */
public class BadArgumentException extends Exception {
    public BadArgumentException(String message) {
        super(message);
    }
}
