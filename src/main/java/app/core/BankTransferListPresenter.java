/*
 * onCreate starts the interactor. Through the composer that getPaymentsStream builds, the
 * interactor reports back through showLoading, showPayments, showError or showEmptyState.
 * showPayments pairs each payment with its bill and hands one detail fragment per pair to the
 * pager. Between onStart and onStop, two subscriptions on the shared selection subject move the
 * pager back or forward. The disposables field holds only those two paging subscriptions. The
 * interactor keeps its own subscription.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the list of bank transfer payments.
 */
public class BankTransferListPresenter extends BasePresenter<BankTransferListContract.ScreenView, BankTransferListContract.Navigator, BankTransferListContract.Presenter> implements BankTransferListContract.View2 {

    /**
     * Holds only the paging subscriptions added in onStart. onStop clears it, so each start adds
     * exactly two fresh subscriptions and they do not pile up across restarts.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected LanguageService languageService;
    protected PaymentStateHolder paymentStateSubject;

    public BankTransferListPresenter(BankTransferListContract.ScreenView screenView, BankTransferListContract.Presenter presenter, BankTransferListContract.Navigator navigator, LanguageService languageService, PaymentStateHolder paymentStateSubject) {
        super(screenView, navigator, presenter);
        this.languageService = languageService;
        this.paymentStateSubject = paymentStateSubject;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per creation, not once per start. The interactor subscribes to the repository
        // here, so payment callbacks can arrive before onStart.
        mInteractor.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both subscriptions listen to the same selection stream; each predicate picks the values it handles.
        disposables.add(paymentStateSubject.selectionSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(ValidPaymentPredicate.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(value -> mView.showPreviousPage()));

        // Runs on the same subject as the previous subscription. Values that pass
        // FailedPaymentPredicate move the pager forward, while ValidPaymentPredicate values moved
        // it back.
        disposables.add(paymentStateSubject.selectionSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(FailedPaymentPredicate.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(value -> mView.showNextPage()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes both paging subscriptions but leaves the container reusable for the next
        // onStart. The interactor's payments subscription is not affected.
        disposables.clear();
    }


    @Override
    public final DataStream<StreamData<List<PaymentWithBankTransfer>>> getPaymentsStream() {
        NetworkErrorComposerFactory.init();
        // The composer is given the view's context, PresenterRefreshTask (which calls the
        // interactor's refresh), the io scheduler and an ErrorAction named Action.CloseHost. Each
        // call to this method builds a new composer.
        NetworkErrorComposer<StreamData<List<PaymentWithBankTransfer>>> composer = NetworkErrorComposerFactory.create(
            mView.getViewContext(),
            new PresenterRefreshTask(mInteractor),
            Schedulers.io(),
            new ErrorAction("Action.CloseHost")
        );
        // The method reference adapts the composer's apply to DataStream, so the interactor can
        // pass it straight to compose.
        return composer::apply;
    }

    @Override
    public final void showError() {
        // Only stops the refresh indicator. Any pages already set are left as they are.
        mView.setRefreshing(false);
    }

    @Override
    public final void showLoading() {
        mView.setRefreshing(true);
    }

    @Override
    public final void showPayments(List<PaymentWithBankTransfer> data) {
        mView.setRefreshing(false);

        // Matching depends on these bills. If none of their ids match, the pager gets an empty
        // fragment list.
        IBill[] myBills = mView.getPaymentDetails();

        List<Fragment> fragments = new ArrayList<>();

        // Pair each payment with the bill it belongs to.
        List<Pair<PaymentWithBankTransfer, IBill>> paymentsWithBills = new ArrayList<>();

        // Every payment is compared with every bill: 3 payments and 4 bills make 12 comparisons. A
        // payment with no matching bill is dropped. A payment matching two bills that share an id
        // yields two pages. Bill ids must not be null.
        for (final PaymentWithBankTransfer payment : data) {
            for (final IBill bill : myBills) {
                if (bill.getId().equals(payment.getBillId())) {
                    paymentsWithBills.add(new Pair<>(payment, bill));
                }
            }
        }

        // Example with three pairs: the last two arguments are (false, true), (true, true) and
        // (true, false). A single pair gives (false, false).
        for (int i = 0; i < paymentsWithBills.size(); i++) {
            fragments.add(mRouter.createDetailFragment(
                paymentsWithBills.get(i).getFirst(),
                paymentsWithBills.get(i).getSecond(),
                i != 0,
                i != paymentsWithBills.size() - 1
            ));
        }

        // Replaces the pager's content with the new list, in payment order, each time data
        // arrives.
        mView.setFragments(fragments);
    }

    @Override
    public final void showEmptyState() {
        // An empty payments result closes the screen rather than showing a placeholder.
        mRouter.navigateBack();
    }
}
