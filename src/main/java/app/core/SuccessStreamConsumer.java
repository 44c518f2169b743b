/*
 * Wraps each CreditStatusInfo in a StreamData item tagged with this key and pushes it onto the
 * presenter's shared subject with onNext. The error consumer uses the same path for failures.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class SuccessStreamConsumer implements Consumer<CreditStatusInfo> {

    private final PaymentDataComponent presenter;

    private final String key;

    public SuccessStreamConsumer(PaymentDataComponent presenter, final String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void accept(CreditStatusInfo creditStatusInfo) {
        presenter.subject.onNext(StreamData.just(key, creditStatusInfo));
    }
}
