/*
 * Pairs an integer error code with its text, both fixed at construction and serialized by Gson
 * under "ec" and "es"; SpeedTestRecord and TCPTransferRecord keep lists of these.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public class SpeedTestError {

    @SerializedName("ec")
    private final int mErrorCode;

    @SerializedName("es")
    private final String mErrorText;

    public SpeedTestError(int errorCode, String errorText) {
        this.mErrorCode = errorCode;
        this.mErrorText = errorText;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorText() {
        return mErrorText;
    }
}
