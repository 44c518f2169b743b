/*
 * Checked exception that stores a failure-reason string, which is read back through a final getter
 * rather than the exception message.
 */
package com.meldalio.oneapp.exceptions;

import java.io.Serializable;

public class PayByLinkFailedException extends Exception implements Serializable {

    protected String failureReason;

    public PayByLinkFailedException(String error) {
        this.failureReason = error;
    }

    public final String getFailureReason() {
        return failureReason;
    }
}
