/*
 * Routes each StreamData item of a bill lookup stream to the presenter's mPresenter. A success
 * shows the bill, a loading status shows the loading state, and an error is only logged.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;

/**
 * Consumer is used as a raw type, so accept receives Object and must cast it. An item that is not
 * StreamData throws ClassCastException.
 */
final class BillLookupStreamConsumer implements Consumer {
    private final BillLookupPresenterImpl presenter;

    public BillLookupStreamConsumer(BillLookupPresenterImpl billLookupPresenterImpl) {
        this.presenter = billLookupPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        StreamData streamData = (StreamData) obj;
        if (StreamData.Status.SUCCESS == streamData.getStatus()) {
            this.presenter.mPresenter.showBill((DetailedBill) streamData.getData());
        } else if (StreamData.Status.LOADING == streamData.getStatus()) {
            this.presenter.mPresenter.showLoading();
        } else if (StreamData.Status.ERROR == streamData.getStatus()) {
            // An error changes nothing on screen, and any status other than these three is
            // ignored.
            Logger.error(streamData.getThrowable());
        }
    }
}
