/*
 * Wraps each emitted list in a StreamData item tagged with this key and hands it to the
 * presenter's shared subject through emitList. The error and success consumers use onNext instead.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

final class ListStreamConsumer implements Consumer<List> {

    private final PaymentDataComponent presenter;

    private final String key;

    public ListStreamConsumer(PaymentDataComponent presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(List list) {
        presenter.subject.emitList(StreamData.just(key, list));
    }
}
