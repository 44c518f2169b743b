/*
 * Last consumer of the interactor's details stream. LOADING shows progress and SUCCESS passes the
 * data to showData. Any other status, ERROR included, is ignored here.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class StreamResultConsumer implements Consumer<StreamData<TopUpHistoryContact>> {

    private final RecurringDetailsInteractor interactor;

    public StreamResultConsumer(RecurringDetailsInteractor recurringDetailsInteractor) {
        this.interactor = recurringDetailsInteractor;
    }

    @Override
    public void accept(StreamData<TopUpHistoryContact> streamData) {
        switch (streamData.getStatus()) {
            case LOADING:
                interactor.mPresenter.showProgress();
                break;
            case SUCCESS:
                interactor.mPresenter.showData(streamData.getData());
        }
    }
}
