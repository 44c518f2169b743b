package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

public final class BankTransferListPresenter extends AbstractInteractor<BankTransferListContract.View2> implements BankTransferListContract.Presenter {
	protected CardRepository paymentRepository;
	protected PaymentDataComponent paymentLoader;
	/**
	 * The same ids are used for the initial stream and every refresh.
	 */
	protected String[] paymentIds;

	public BankTransferListPresenter(CardRepository repository, PaymentDataComponent paymentDataComponent, String[] paymentIds) {
		paymentRepository = repository;
		paymentLoader = paymentDataComponent;
		this.paymentIds = paymentIds;
	}

	@Override
	public final void init() {
		super.init();
		CompositeDisposable compositeDisposable = mCompositeDisposable;
		Observable observable1 = paymentRepository.getPayments(paymentIds);
		Scheduler scheduler = SchedulerProvider.background();
		ObjectHelper.requireNonNull(scheduler, "scheduler is null");
		// Emissions from the repository are moved onto the background scheduler.
		Observable observable2 = new ObservableObserveOn<>(observable1, scheduler);
		Function function1 = RxPlugins.onObservableAssembly;
		Observable observable3 = function1 != null ? (Observable) RxPlugins.apply(function1, observable2) : observable2;
		Scheduler ioScheduler = IoScheduler.get();
		int bufferSize = Observable.bufferSize();
		ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
		// Buffer size comes from Observable.bufferSize and must be positive.
		ObjectHelper.verifyPositive(bufferSize, "bufferSize");
		Observable observable4 = new ObservableBuffer<>(observable3, ioScheduler, bufferSize);
		Function function2 = RxPlugins.onObservableAssembly;
		Observable observable5 = function2 != null ? (Observable) RxPlugins.apply(function2, observable4) : observable4;
		// The view's transformer wraps the scheduled source, and the subscription is kept in the
		// composite; errors reaching this subscriber are not handled here, so failures are
		// expected as ERROR stream states.
		compositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<List<PaymentWithBankTransfer>>, StreamData<List<PaymentWithBankTransfer>>>) ObjectHelper.requireNonNull(((BankTransferListContract.View2) mPresenter).getPaymentsStream(), "composer is null")).apply(observable5)).subscribe(new PaymentsStreamHandler(this), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer()));
	}

	@Override
	public final void refresh() {
		super.refresh();
		// Reloads the ids given at construction, after the base refresh.
		paymentLoader.loadPayments(paymentIds);
	}
}
