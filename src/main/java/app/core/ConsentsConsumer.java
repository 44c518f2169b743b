/*
 * RxJava Consumer that passes each loaded consent list unchanged to the presenter's showConsents.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

final class ConsentsConsumer implements Consumer<List<Consent>> {

    private final ConsentsPresenterImpl handler;

    public ConsentsConsumer(ConsentsPresenterImpl handler) {
        this.handler = handler;
    }

    @Override
    public void accept(List<Consent> consents) {
        handler.showConsents(consents);
    }

}
