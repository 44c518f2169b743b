package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;



import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;

public final class BankTransferListInteractor extends AbstractInteractor<BankTransferListContract.View2> implements BankTransferListContract.Presenter {
	protected CardRepository paymentRepository;
	protected PaymentDataComponent paymentLoader;
	/**
	 * The same ids are used for the initial stream and every refresh.
	 */
	protected String[] paymentIds;

	public BankTransferListInteractor(CardRepository repository, PaymentDataComponent paymentDataComponent, String[] paymentIds) {
		paymentRepository = repository;
		paymentLoader = paymentDataComponent;
		this.paymentIds = paymentIds;
	}

	@Override
	public final void init() {
		super.init();
		// Emissions from the repository are moved onto the background scheduler and observed on
		// the main thread. The view's transformer wraps the scheduled source, and the subscription
		// is kept in the composite; errors reaching this subscriber are not handled here, so
		// failures are expected as ERROR stream states.
		mCompositeDisposable.add(paymentRepository.getPayments(paymentIds)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(ObjectHelper.requireNonNull(mPresenter.getPaymentsStream(), "composer is null"))
				.subscribe(new PaymentsStreamHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
	}

	@Override
	public final void refresh() {
		super.refresh();
		// Reloads the ids given at construction, after the base refresh.
		paymentLoader.loadPayments(paymentIds);
	}
}
