package app.core;

import io.reactivex.ObservableTransformer;

/**
 * What a presenter hands its interactor to compose onto a loading stream (error handling, the
 * screen's state): a transformer of the stream onto itself.
 */
public interface DataStream<T> extends ObservableTransformer<T, T> {
}
