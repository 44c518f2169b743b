/*
 * Turns an Rx error into a StreamData error tagged with this key and pushes it onto the
 * presenter's shared subject. It arrives as an ordinary onNext item instead of ending the subject
 * with onError.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class ErrorStreamConsumer implements Consumer<Throwable> {

    private final PaymentDataComponent presenter;

    private final String key;

    public ErrorStreamConsumer(PaymentDataComponent presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(Throwable throwable) {
        presenter.subject.onNext(StreamData.error(key, throwable));
    }
}
