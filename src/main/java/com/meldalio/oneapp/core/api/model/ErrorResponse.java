package com.meldalio.oneapp.core.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import retrofit2.HttpException;

/**
 * The error body of a refused backend call: {"code", "message", "severity", "url"}. Screens pass it
 * on in an intent, so it is Serializable.
 */
public class ErrorResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** How the app shows the error. */
    public enum Severity {
        @SerializedName("ERROR") ERROR,
        @SerializedName("WARNING") WARNING,
        @SerializedName("INFO") INFO
    }

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("severity")
    private Severity severity;

    /** A link the error leads to (e.g. where a newer app is downloaded); may be null. */
    @SerializedName("url")
    private String url;

    public ErrorResponse() {
    }

    public ErrorResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Severity getSeverity() {
        return severity;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The error body of a refused Retrofit call, or null when the failure is no HTTP answer or its
     * body is no error response.
     */
    public static ErrorResponse from(Throwable failure) {
        if (!(failure instanceof HttpException)) {
            return null;
        }
        HttpException http = (HttpException) failure;
        try {
            if (http.response() == null || http.response().errorBody() == null) {
                return null;
            }
            return new Gson().fromJson(http.response().errorBody().string(), ErrorResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
