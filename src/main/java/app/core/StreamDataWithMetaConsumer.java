/*
 * RxJava consumer that casts each emitted item to a raw StreamDataWithMeta and passes it, with the
 * stored presenter, to ServiceDetailPresenter.access$7700; other item types throw
 * ClassCastException.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import io.reactivex.functions.Consumer;

final class StreamDataWithMetaConsumer implements Consumer {

    private final ServiceDetailPresenter presenter;

    public StreamDataWithMetaConsumer(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void accept(Object streamDataWithMeta) {
        ServiceDetailPresenter.access$7700(presenter, (StreamDataWithMeta) streamDataWithMeta);
    }

}
