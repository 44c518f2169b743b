package app.core;

import app.core.mug;

public interface BillingIdentifierStore {
    /**
     * getValue returns a wrapper while setValue takes a plain String.
     */
    mug<String> getValue();

    void setValue(String str);
}
