package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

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
		Scheduler scheduler = Schedulers.io();
		ObjectHelper.requireNonNull(scheduler, "scheduler is null");
		// Emissions from the repository are moved onto the background scheduler.
		Observable observable2 = new ObservableObserveOn<>(observable1, scheduler);
		Observable observable3 = RxJavaPlugins.onAssembly(observable2);
		Scheduler ioScheduler = Schedulers.io();
		int bufferSize = Observable.bufferSize();
		ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
		// Buffer size comes from Observable.bufferSize and must be positive.
		ObjectHelper.verifyPositive(bufferSize, "bufferSize");
		Observable observable4 = new ObservableBuffer<>(observable3, ioScheduler, bufferSize);
		Observable observable5 = RxJavaPlugins.onAssembly(observable4);
		// The view's transformer wraps the scheduled source, and the subscription is kept in the
		// composite; errors reaching this subscriber are not handled here, so failures are
		// expected as ERROR stream states.
		compositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<List<PaymentWithBankTransfer>>, StreamData<List<PaymentWithBankTransfer>>>) ObjectHelper.requireNonNull(((BankTransferListContract.View2) mPresenter).getPaymentsStream(), "composer is null")).apply(observable5)).subscribe(new PaymentsStreamHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
	}

	@Override
	public final void refresh() {
		super.refresh();
		// Reloads the ids given at construction, after the base refresh.
		paymentLoader.loadPayments(paymentIds);
	}
}
