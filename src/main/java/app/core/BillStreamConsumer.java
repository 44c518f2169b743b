package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.functions.Consumer;

/**
 * SUCCESS shows the bill and LOADING shows progress. ERROR logs the throwable and puts the entry
 * back to its input (a refused lookup). Any other status is ignored.
 */
final class BillStreamConsumer implements Consumer {
    private final PayForSomeoneBillPresenterImpl presenter;

    public BillStreamConsumer(PayForSomeoneBillPresenterImpl payForSomeoneBillPresenterImpl) {
        this.presenter = payForSomeoneBillPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        StreamData streamData = (StreamData) obj;
        if (StreamData.Status.SUCCESS == streamData.getStatus()) {
            presenter.mPresenter.showBill((DetailedBill) streamData.getData());
        } else if (StreamData.Status.LOADING == streamData.getStatus()) {
            presenter.mPresenter.showLoading();
        } else if (StreamData.Status.ERROR == streamData.getStatus()) {
            Logger.error(streamData.getThrowable());
            presenter.mPresenter.reset();
        }
    }
}
