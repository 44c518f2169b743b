/*
 * Holds the outcome of one authentication attempt as an immutable value: a status code, an
 * optional logoff URL and an optional error model. Instances come only from the nested Builder,
 * either empty through newBuilder() or seeded from an existing result through newBuilder(copy). A
 * caller can therefore copy a result, change one field and build a new one.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Class AuthenticationResult.
 */
public class AuthenticationResult {
    /**
     * SOURCE retention means the annotation only guides lint and IDE checks; at runtime any int is
     * accepted, so the status is not limited to 0, 1 or 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthenticationStatus {
        int ERROR = 0;
        int SUCCESS = ERROR + 1;
        int ALREADY_ONLINE = ERROR + 2;
    }


    private final String logOffUrl;
    private final int authenticationStatus;
    private final WisprAuthenticationErrorModel error;

    private AuthenticationResult(Builder builder) {
        logOffUrl = builder.logOffUrl;
        authenticationStatus = builder.authenticationStatus;
        error = builder.error;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads every field of copy through its getters, so copy must not be null; the new builder
     * holds the same error object reference, not a copy of it.
     */
    public static Builder newBuilder(AuthenticationResult copy) {
        Builder builder = new Builder();
        builder.logOffUrl = copy.getLogOffUrl();
        builder.authenticationStatus = copy.getAuthenticationStatus();
        builder.error = copy.getError();
        return builder;
    }

    public String getLogOffUrl() {
        return logOffUrl;
    }

    @AuthenticationStatus
    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public WisprAuthenticationErrorModel getError() {
        return error;
    }

    public static final class Builder {
        private String logOffUrl;
        /**
         * Defaults to ERROR (0), so build() without withAuthenticationStatus yields an error
         * status even when no error model was set.
         */
        @AuthenticationStatus
        private int authenticationStatus = AuthenticationStatus.ERROR;
        private WisprAuthenticationErrorModel error;

        private Builder() {
        }

        public final Builder withLogOffUrl(String val) {
            logOffUrl = val;
            return this;
        }

        public final Builder withAuthenticationStatus(@AuthenticationStatus int val) {
            authenticationStatus = val;
            return this;
        }

        public final Builder withError(WisprAuthenticationErrorModel val) {
            error = val;
            return this;
        }

        public final AuthenticationResult build() {
            return new AuthenticationResult(this);
        }
    }
}
