/*
 * RxJava Function that casts each input to LoginResult, runs it through
 * EnterPinPresenter.access$5400 with the stored presenter, and emits the result.
 */
package app.core;

import io.reactivex.functions.Function;

final class EnterPinLoginMapper implements Function {
    private final EnterPinPresenter owner;

    public EnterPinLoginMapper(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        return EnterPinPresenter.access$5400(this.owner, (LoginResult) obj);
    }
}
