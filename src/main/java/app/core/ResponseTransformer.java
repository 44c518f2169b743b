package app.core;

import io.reactivex.SingleTransformer;

/**
 * What a presenter hands its interactor to compose() onto a single backend answer (the SSO token).
 *
 * @param <T> the answer's type
 */
public interface ResponseTransformer<T> extends SingleTransformer<T, T> {
}
