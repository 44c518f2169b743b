/*
 * Immutable error report assembled through a fluent builder: error case, error id, numeric code,
 * message, description and username. newBuilder is the only way in from outside, each setter
 * returns the same builder, and build copies its current values into a new instance. A builder can
 * thus be reused, and later setter calls do not change instances already built. Any field left
 * unset stays null, including the boxed Integer errorCode.
 */
package de.meldalio.android.connectivitymanagement.models;

import de.meldalio.collect.models.records.kpi.ErrorCase;
import de.meldalio.collect.models.records.kpi.ErrorId;

public class ErrorMessage {
    private final ErrorCase errorCase;
    private final ErrorId errorId;
    private final Integer errorCode;
    private final String errorMessage;
    private final String errorDescription;
    private final String username;

    private ErrorMessage(Builder builder) {
        this.errorCase = builder.errorCase;
        this.errorId = builder.errorId;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
        this.errorDescription = builder.errorDescription;
        this.username = builder.username;
    }

    /**
     * Returns a fresh builder with every field null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public ErrorCase errorCase() {
        return errorCase;
    }

    public ErrorId errorId() {
        return errorId;
    }

    public Integer errorCode() {
        return errorCode;
    }

    public String errorMessage() {
        return errorMessage;
    }

    public String errorDescription() {
        return errorDescription;
    }

    public String username() {
        return username;
    }

    public static final class Builder {
        private ErrorCase errorCase;
        private Integer errorCode;
        private String errorDescription;
        private ErrorId errorId;
        private String errorMessage;
        private String username;

        private Builder() {
        }

        public final Builder withErrorCase(ErrorCase value) {
            this.errorCase = value;
            return this;
        }

        public final Builder withErrorId(ErrorId value) {
            this.errorId = value;
            return this;
        }

        public final Builder withErrorCode(Integer value) {
            this.errorCode = value;
            return this;
        }

        public final Builder withErrorMessage(String value) {
            this.errorMessage = value;
            return this;
        }

        public final Builder withErrorDescription(String value) {
            this.errorDescription = value;
            return this;
        }

        public final Builder withUsername(String value) {
            this.username = value;
            return this;
        }

        /**
         * May be called more than once; each call yields a separate instance holding the values
         * set so far.
         */
        public final ErrorMessage build() {
            return new ErrorMessage(this);
        }
    }
}
