/*
 * RxJava Consumer that casts each emitted value to CreatePinResponse and hands it, with the stored
 * presenter, to EnterPinPresenter.access$6300; a value of another type throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.auth.api.response.CreatePinResponse;

final class EnterPinCreatePinConsumer implements Consumer {
    private final EnterPinPresenter owner;

    public EnterPinCreatePinConsumer(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        EnterPinPresenter.access$6300(this.owner, (CreatePinResponse) obj);
    }
}
