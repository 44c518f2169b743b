package app.core;

import io.reactivex.ObservableTransformer;

/**
 * Transformer a screen hands out to bind a stream to itself (its lifecycle, its thread).
 *
 * @param <T> the item type, unchanged by the transformer
 */
public interface BindingTransformer<T> extends ObservableTransformer<T, T> {
}
