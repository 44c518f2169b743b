/*
 * Subscriber for the interactor's payments stream. Each StreamData emission is routed by status to
 * the list presenter: LOADING shows the spinner, SUCCESS hands over the payment list, and ERROR
 * only stops the spinner. Any other status is ignored here.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

final class PaymentsStreamHandler implements Consumer {
	private final BankTransferListInteractor presenter;

	public PaymentsStreamHandler(BankTransferListInteractor presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		StreamData streamData = (StreamData) value;
		switch (streamData.getStatus()) {
			case LOADING:
				presenter.mPresenter.showLoading();
				return;
			case SUCCESS:
				// The data is cast to a List without a check, so a SUCCESS emission must carry a
				// list of payments.
				presenter.mPresenter.showPayments((List) streamData.getData());
				return;
			case ERROR:
				BankTransferListContract.View2 view2 = presenter.mPresenter;
				streamData.getThrowable();
				view2.showError();
				return;
			default:
				return;
		}
	}
}
