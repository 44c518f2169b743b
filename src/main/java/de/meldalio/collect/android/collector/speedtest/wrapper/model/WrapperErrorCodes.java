/*
 * Names the error states of the speed test wrapper, each tied to a fixed integer code that callers
 * read through getCode.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper.model;

/**
 * Enum with error codes inside speed test wrapper.
 */
public enum WrapperErrorCodes {
    STATUS_CODE_USER_CANCELLED(4100),
    STATUS_CODE_UNKNOWN_ERROR(4213),
    STATUS_CODE_CONFIG_ERROR(4215),
    STATUS_CODE_NETWORKBINDING_NOT_SUPPORTED(4211),
    STATUS_CODE_NETWORK_UNAVAILABLE(4212),
    STATUS_CODE_NETWORK_CLASSIFICATION_FALLBACK(9999);

    private final int mCode;

    WrapperErrorCodes(int code) {
        mCode = code;
    }

    /**
     * Returns the code given in the constant's declaration; codes don't follow declaration order,
     * so ordinal() can't replace this.
     */
    public final int getCode() {
        return mCode;
    }
}
