package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import app.core.mul;
import app.core.mum;
import app.core.muw;
import app.core.muy;
import app.core.mvf;
import app.core.mvx;
import app.core.mvy;
import app.core.nao;
import app.core.nbi;
import app.core.nef;
import app.core.neh;
import io.reactivex.Observable;

public final class PayForSomeoneBillPresenterImpl extends BaseInteractor<PayForSomeoneContract.PayForSomeoneBillView> implements PayForSomeoneContract.PayForSomeonePresenter {
    protected AccountRepository billingHelper;
    protected BillingAccountSource billRepository;

    public PayForSomeoneBillPresenterImpl(AccountRepository listener, BillingAccountSource billRepository) {
        this.billingHelper = listener;
        this.billRepository = billRepository;
    }

    @Override
    public final void loadDetailedBill(final String billId) {
        // Runs before the new subscription is added to mCompositeDisposable.
        destroy();
        muw compositeDisposable = mCompositeDisposable;
        Observable streamObservable = billRepository.getDetailedBill(billId, true);

        // subscribe on the background scheduler
        mul backgroundScheduler = neh.ˊ();
        mvy.ˏ(backgroundScheduler, "scheduler is null");
        Observable subscribeOnObservable = new nbi<>(streamObservable, backgroundScheduler);
        mvf onObservableAssembly = nef.ॱˊ;
        Observable subscribedObservable = onObservableAssembly != null ? (Observable) nef.ॱ(onObservableAssembly, subscribeOnObservable) : subscribeOnObservable;

        // deliver the results on the main thread
        mul mainScheduler = muy.ˏ();
        // The default buffer size is validated before the observe-on operator is built.
        int bufferSize = Observable.ˏ();
        mvy.ˏ(mainScheduler, "scheduler is null");
        mvy.ˊ(bufferSize, "bufferSize");
        Observable observeOnObservable = new nao<>(subscribedObservable, mainScheduler, bufferSize);
        mvf onObserveOnAssembly = nef.ॱˊ;
        Observable observedObservable = onObserveOnAssembly != null ? (Observable) nef.ॱ(onObserveOnAssembly, observeOnObservable) : observeOnObservable;

        // The composer is applied after the switch to the main thread, so its operators run there
        // unless they switch threads themselves. The subscription is kept in the composite so it
        // is released with it.
        compositeDisposable.ˊ(Observable.ॱ(((mum<StreamData<DetailedBill>, StreamData<DetailedBill>>) mvy.ˏ(mPresenter.getBillStream(), "composer is null")).apply(observedObservable)).ˊ(new BillStreamConsumer(this), mvx.ʼ, mvx.ˎ, mvx.ॱ()));


    }
}
