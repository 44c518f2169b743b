package com.meldalio.oneapp.core.api.exception;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import retrofit2.HttpException;

/**
 * A failed backend call: the HTTP status and the error body the backend sent ({"message": "..."}),
 * or the network failure that stopped the call.
 */
public class RetrofitException extends RuntimeException {

    /** The error body of the failed call; null when the call got no answer. */
    public final ErrorBody error;

    /** The HTTP status of the failed call; null when the call got no answer. */
    public final Status status;

    /** The error body as the screens read it (code and message); null when the call got no answer. */
    public final com.meldalio.oneapp.core.api.model.ErrorResponse errorResponse;

    /** The failure that stopped the call: the HTTP error, or the network failure. */
    public final Throwable innerException;

    public RetrofitException(String message, Throwable cause, Status status, ErrorBody error) {
        super(message, cause);
        this.status = status;
        this.error = error;
        this.errorResponse = error == null ? null : new com.meldalio.oneapp.core.api.model.ErrorResponse(error.getCode(), error.getMessage());
        this.innerException = cause;
    }

    /**
     * Wraps a failure of a Retrofit call: an HttpException gives its status and parsed error body.
     */
    public static RetrofitException from(Throwable failure) {
        if (failure instanceof RetrofitException) {
            return (RetrofitException) failure;
        }
        if (failure instanceof HttpException) {
            HttpException http = (HttpException) failure;
            ErrorBody body = null;
            try {
                if (http.response() != null && http.response().errorBody() != null) {
                    body = new Gson().fromJson(http.response().errorBody().string(), ErrorBody.class);
                }
            } catch (Exception ignored) {
                // A body that is no JSON leaves the error empty.
            }
            return new RetrofitException(http.getMessage(), http, new Status(http.code()), body);
        }
        return new RetrofitException(failure.getMessage(), failure, null, null);
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }

    public static final class ErrorBody {
        @SerializedName("message")
        private String message;

        @SerializedName("code")
        private String code;

        public String getMessage() {
            return message;
        }

        public String getCode() {
            return code;
        }
    }
}
