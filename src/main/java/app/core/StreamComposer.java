package app.core;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

/**
 * What a presenter hands its interactor to compose() onto a backend stream: the error composer
 * that NetworkErrorComposerFactory.create gives (NetworkErrorComposer).
 *
 * @param <T> the stream's item type
 */
public interface StreamComposer<T> extends ObservableTransformer<T, T>, SingleTransformer<T, T> {
}
