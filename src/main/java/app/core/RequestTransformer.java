package app.core;

/**
 * The transformer that a screen applies to a request's stream (its loading and error state);
 * by itself it hands the stream on unchanged.
 */
public class RequestTransformer<T> extends ResultTransformer<T> {
}
