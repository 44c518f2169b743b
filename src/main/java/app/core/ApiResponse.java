package app.core;

/**
 * A backend answer: its body, or the error that the call ended with.
 */
public class ApiResponse<T> {

    private final T body;
    private final Throwable error;

    /** The HTTP response that the body was read from (its code and headers), or null. */
    public okhttp3.Response rawResponse;

    /** An answer read from an HTTP response, whatever its code. */
    public static <T> ApiResponse<T> of(T body, okhttp3.Response rawResponse) {
        ApiResponse<T> response = new ApiResponse<>(body, (Throwable) null);
        response.rawResponse = rawResponse;
        return response;
    }

    public ApiResponse(T body, Throwable error) {
        this.body = body;
        this.error = error;
    }

    public T getBody() {
        return body;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccessful() {
        return error == null;
    }
}
