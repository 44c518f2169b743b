/*
 * flatMap step of the interactor's details stream. While the presenter reports a first load, an
 * ERROR item is passed to showError and replaced by a new empty StreamData. Every other item
 * passes through unchanged as a one-item Observable.
 */
package app.core;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.Observable;

final class StreamDataMapper implements Function<StreamData, ObservableSource<? extends StreamData>> {

    private final RecurringDetailsInteractor interactor;

    public StreamDataMapper(RecurringDetailsInteractor recurringDetailsInteractor) {
        this.interactor = recurringDetailsInteractor;
    }

    @Override
    public ObservableSource<? extends StreamData> apply(StreamData streamData)  {
        if (interactor.mPresenter.isFirstLoad() && streamData.getStatus() == StreamData.Status.ERROR) {
            interactor.mPresenter.showError(streamData.getThrowable());
            // The replacement keeps the ERROR item from reaching the composer and
            // StreamResultConsumer.
            return Observable.just(new StreamData());
        }
        return Observable.just(streamData);
    }
}
