package app.core;

/**
 * A backend answer: its body, or the error that the call ended with.
 */
public class ApiResponse<T> {

    private final T body;
    private final Throwable error;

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
