/*
 * Adapts RxJava's Consumer so that each item emitted by a stream is passed, unchanged, to the
 * owner's payments-loaded callback.
 */
package app.core;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes each item to {@link ObjectOwner#onPaymentsLoaded(Object)}.
 */
final class ObjectConsumer implements Consumer<Object> {

        private final ObjectOwner owner;

        public ObjectConsumer(ObjectOwner owner) {
            this.owner = owner;
        }

        @Override
        public void accept(Object paymentsStreamData) {
            owner.onPaymentsLoaded(paymentsStreamData);
        }
}
