/*
 * Rx consumer bound to one stream interactor and one id. It ignores each item it receives and
 * calls StreamDataInteractor.processStreamEvent with that id.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class StringActionHandler implements Consumer {
    private final StreamDataInteractor owner;
    private final String id;

    public StringActionHandler(StreamDataInteractor instance, String str) {
        this.owner = instance;
        this.id = str;
    }

    @Override
    public final void accept(Object obj) {
        StreamDataInteractor.processStreamEvent(this.owner, this.id);
    }
}
