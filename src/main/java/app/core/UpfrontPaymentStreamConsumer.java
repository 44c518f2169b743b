/*
 * RxJava consumer that turns each StreamData emission from the upfront-payment query into a call
 * on the loan card view held by the interactor. It branches on the status, and a status other than
 * the three handled is ignored.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;

import io.reactivex.functions.Consumer;

final class UpfrontPaymentStreamConsumer implements Consumer {
    private final LoanCardPresenterImpl presenter;

    public UpfrontPaymentStreamConsumer(LoanCardPresenterImpl loanCardPresenterImpl) {
        this.presenter = loanCardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Assumes the stream emits StreamData; any other type fails this cast.
        StreamData streamData = (StreamData) obj;
        if (streamData.getStatus() == StreamData.Status.LOADING) {
            this.presenter.mPresenter.showLoading();
        } else if (streamData.getStatus() == StreamData.Status.SUCCESS) {
            // The payload is cast to PaymentProvider, so a different payload type throws here.
            this.presenter.mPresenter.setProvider((PaymentProvider) streamData.getData());
        } else if (streamData.getStatus() == StreamData.Status.ERROR) {
            // The throwable is logged before the card input is cleared.
            Logger.error(streamData.getThrowable());
            this.presenter.mPresenter.clearCardInput();
        }
    }
}
