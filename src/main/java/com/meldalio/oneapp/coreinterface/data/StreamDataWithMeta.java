package com.meldalio.oneapp.coreinterface.data;

/**
 * A stream's state (loading, its data, or an error) with the meta of the request it answers
 * (e.g. which page, whether the cache was skipped).
 *
 * @param <T> the data type
 * @param <M> the meta type
 */
public class StreamDataWithMeta<T, M> {

    private final StreamData.Status status;
    private final T data;
    private final Throwable throwable;
    private final M meta;

    private StreamDataWithMeta(StreamData.Status status, T data, Throwable throwable, M meta) {
        this.status = status;
        this.data = data;
        this.throwable = throwable;
        this.meta = meta;
    }

    public static <T, M> StreamDataWithMeta<T, M> just(T data, M meta) {
        return new StreamDataWithMeta<>(StreamData.Status.SUCCESS, data, null, meta);
    }

    public static <T, M> StreamDataWithMeta<T, M> loading() {
        return new StreamDataWithMeta<>(StreamData.Status.LOADING, null, null, null);
    }

    public static <T, M> StreamDataWithMeta<T, M> loading(M meta) {
        return new StreamDataWithMeta<>(StreamData.Status.LOADING, null, null, meta);
    }

    public static <T, M> StreamDataWithMeta<T, M> error(Throwable throwable, M meta) {
        return new StreamDataWithMeta<>(StreamData.Status.ERROR, null, throwable, meta);
    }

    public StreamData.Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public M getMeta() {
        return meta;
    }
}
