/*
 * Describes one error as a Gson-serializable record built through Builder: error case and id,
 * numeric code, message, description and a login name. Case and id are passed in as enums but kept
 * as their Java constant names.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public class WifiErrorLogRecord {
    /**
     * Not assigned by the constructor, so it is null in each built record and left out of the JSON
     * by default.
     */
    @SerializedName("trc")
    private TraceRecord mTraceRecord;
    @SerializedName("errCase")
    private final String mErrorCase;
    @SerializedName("errId")
    private final String mErrorId;
    @SerializedName("errCode")
    private final Integer mErrorCode;
    @SerializedName("errMessage")
    private final String mErrorMessage;
    @SerializedName("errDescription")
    private final String mErrorDescription;
    /**
     * Serialized under "wifioperatorlogin", while the builder calls this value username.
     */
    @SerializedName("wifioperatorlogin")
    private final String mUserName;


    private WifiErrorLogRecord(String errorCase, String errorId, Integer errorCode,
                               String errorMessage, String errorDescription, String username) {
        mErrorCase = errorCase;
        mErrorId = errorId;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mErrorDescription = errorDescription;
        mUserName = username;
    }

    public static class Builder {
        private String mErrorCase;
        private String mErrorId;
        private Integer mErrorCode;
        private String mErrorMessage;
        private String mErrorDescription;
        private String mUsername;

        /**
         * Stores name(), not the annotation value: FIRST_TIME_SETUP is stored as
         * "FIRST_TIME_SETUP", not "firstTimeSetup". A null argument throws NullPointerException,
         * while skipping the call leaves the field null.
         */
        public Builder setErrorCase(ErrorCase errorCase) {
            mErrorCase = errorCase.name();
            return this;
        }

        public Builder setErrorId(ErrorId errorId) {
            mErrorId = errorId.name();
            return this;
        }

        public Builder setErrorCode(Integer errorCode) {
            mErrorCode = errorCode;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            mErrorMessage = errorMessage;
            return this;
        }

        public Builder setErrorDescription(String errorDescription) {
            mErrorDescription = errorDescription;
            return this;
        }

        public Builder setUsername(String username) {
            mUsername = username;
            return this;
        }

        public WifiErrorLogRecord build() {
            return new WifiErrorLogRecord(mErrorCase, mErrorId, mErrorCode, mErrorMessage,
                    mErrorDescription, mUsername);
        }

    }

}
