/*
 * Routes each bill-separator-ID stream item to the view held in the presenter's mPresenter: a
 * SUCCESS item delivers its data as a BillSeparatorIdResponse, an ERROR item delivers its
 * throwable, and any other status is dropped.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.response.BillSeparatorIdResponse;

import io.reactivex.functions.Consumer;

final class BillSeparatorIdsConsumer implements Consumer {

    private final BillSeparatorWidgetPresenterImpl presenter;

    public BillSeparatorIdsConsumer(BillSeparatorWidgetPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object response) {
        // The consumer is raw, so the cast assumes every emitted item is a StreamData.
        StreamData streamData = (StreamData) response;
        if (streamData.getStatus() == StreamData.Status.SUCCESS) {

            presenter.mPresenter.showBillSeparatorIds((BillSeparatorIdResponse) streamData.getData());
        } else if (streamData.getStatus() == StreamData.Status.ERROR) {

            presenter.mPresenter.showError(streamData.getThrowable());
        }

    }

}
