package com.meldalio.oneapp.coreinterface.data;

/**
 * One state of a data stream: loading, loaded data, an error, or a pending request. The optional
 * meta names what the state belongs to (an id, a key, a request).
 *
 * @param <T> the data type
 */
public class StreamData<T> {

    public enum Status {
        SUCCESS,
        LOADING,
        ERROR,
        PENDING
    }

    private final Status status;

    private final T data;

    private final Throwable throwable;

    private final Object meta;

    /**
     * An empty item, pending, with no data.
     */
    public StreamData() {
        this(Status.PENDING, null, null, null);
    }

    private StreamData(Status status, T data, Throwable throwable, Object meta) {
        this.status = status;
        this.data = data;
        this.throwable = throwable;
        this.meta = meta;
    }

    public static <T> StreamData<T> just(T data) {
        return new StreamData<>(Status.SUCCESS, data, null, null);
    }

    public static <T> StreamData<T> just(Object meta, T data) {
        return new StreamData<>(Status.SUCCESS, data, null, meta);
    }

    public static <T> StreamData<T> loading() {
        return new StreamData<>(Status.LOADING, null, null, null);
    }

    public static <T> StreamData<T> loading(Object meta) {
        return new StreamData<>(Status.LOADING, null, null, meta);
    }

    public static <T> StreamData<T> pending(Object meta) {
        return new StreamData<>(Status.PENDING, null, null, meta);
    }

    public static <T> StreamData<T> error(Throwable throwable) {
        return new StreamData<>(Status.ERROR, null, throwable, null);
    }

    public static <T> StreamData<T> error(Object meta, Throwable throwable) {
        return new StreamData<>(Status.ERROR, null, throwable, meta);
    }

    public boolean hasStatus(Status status) {
        return getStatus() == status;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Object getMeta() {
        return meta;
    }

    /**
     * The meta when it is a key (a String): the id or name the state belongs to; else null.
     */
    public String getKey() {
        return meta instanceof String ? (String) meta : null;
    }

    public boolean hasKey(String key) {
        return key != null && key.equals(meta);
    }

    /**
     * Whether the key is "empty", the key of a placeholder result.
     */
    public boolean hasEmptyKey() {
        return hasKey("empty");
    }
}
