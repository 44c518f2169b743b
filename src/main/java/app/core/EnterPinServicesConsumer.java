/*
 * RxJava Consumer that casts each emitted value to DiscoverServicesResponse and passes it, with
 * the stored presenter, to EnterPinPresenter.access$6100.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;

final class EnterPinServicesConsumer implements Consumer {
    private final EnterPinPresenter owner;

    public EnterPinServicesConsumer(EnterPinPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        EnterPinPresenter.access$6100(this.owner, (DiscoverServicesResponse) obj);
    }
}
