/*
 * Presenter for one bank transfer detail screen. onCreate reads the transfer and its bill from the
 * view and shows title, subtitle and amount at once. It then builds a Single that creates the
 * barcode bitmap on the io scheduler and delivers it on the main thread. Loading is switched on at
 * subscribe and off when the Single ends. The tab actions emit 0 or 1 into the shared
 * StateEmitter, and goHome delegates to the router. The barcode subscription is kept in
 * subscription so that onDestroy can dispose it.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class BankTransferPresenter extends BasePresenter<BankTransferContract.View2, BankTransferContract.Router, BankTransferListInteractor> implements BankTransferContract.Actions {
	/**
	 * Holds the barcode subscription. It is null before onCreate and after onDestroy.
	 */
	protected ChatCallHandle subscription;
	protected StateEmitter stateEmitter;

	public BankTransferPresenter(BankTransferContract.View2 view, BankTransferContract.Router router, StateEmitter stateEmitter1) {
		super(view, router);
		stateEmitter = stateEmitter1;
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		PaymentWithBankTransfer paymentWithBankTransfer = mView.getTransfer();
		IBill bankTransferDetails = mView.getBankTransferDetails();
		// These texts come from the bill, not the transfer, and are set before the barcode work is
		// even subscribed.
		mView.setTitle(bankTransferDetails.getTitle());
		mView.setSubtitle(bankTransferDetails.getSubtitle());
		mView.showAmount(bankTransferDetails.getCalculatedAmount());
		// The barcode bitmap is built on the background scheduler and delivered on the observing one.
		Single deferred1 = Single.create(new BarcodeBitmapEmitter(paymentWithBankTransfer));
		Scheduler scheduler = Schedulers.io();
		ObjectHelper.requireNonNull(scheduler, "scheduler is null");
		Single deferred2 = new ObservableSubscribeOn<>(deferred1, scheduler);
		Single deferred3 = RxJavaPlugins.onAssembly(deferred2);
		Scheduler mainScheduler = AndroidSchedulers.mainThread();
		ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
		// Results, errors and the finish callback then run on the main thread.
		Single deferred4 = new ObservableObserveOn2<>(deferred3, mainScheduler);
		Single deferred5 = RxJavaPlugins.onAssembly(deferred4);
		// Its callback runs when subscribe is called at the end of onCreate, so the view shows
		// loading before the encoding starts.
		LoadingStartAction loadingStartAction = new LoadingStartAction(this);
		ObjectHelper.requireNonNull(loadingStartAction, "onSubscribe is null");
		Single deferred6 = new DoOnSubscribe<>(deferred5, loadingStartAction);
		Single deferred7 = RxJavaPlugins.onAssembly(deferred6);
		// Its callback ignores both the value and the error, so loading is turned off whether
		// encoding succeeds or fails.
		LoadingFinishedHandler loadingFinishedHandler = new LoadingFinishedHandler(this);
		ObjectHelper.requireNonNull(loadingFinishedHandler, "onEvent is null");
		Single deferred8 = new DoOnEvent<>(deferred7, loadingFinishedHandler);
		// A successful bitmap goes to BitmapResultHandler. Any error goes to BarcodeErrorLogger,
		// which only logs it, so the barcode view stays unset.
		subscription = (RxJavaPlugins.onAssembly(deferred8)).subscribe(new BitmapResultHandler(this), BarcodeErrorLogger.instance);
	}

	@Override
	public final void selectFirstTab() {
		// Index 0 is the first tab and selectSecondTab sends 1. Whatever listens to selectedTab
		// decides what a tab change does.
		stateEmitter.selectedTab.emit(Integer.valueOf(0));
	}

	@Override
	public final void selectSecondTab() {
		stateEmitter.selectedTab.emit(Integer.valueOf(1));
	}

	@Override
	public final void goHome() {
		mRouter.openHome();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The handle is read into a local and then nulled, so a second onDestroy does nothing.
		ChatCallHandle chatCallHandle = subscription;
		if (chatCallHandle != null) {
			chatCallHandle.dispose();
			subscription = null;
		}
	}
}
