/*
 * Interactor for the connect-more-services card. observeState stores the list's load state, makes
 * a fresh disposable container and subscribes ConnectServiceStreamConsumer to the state's stream.
 * That consumer reads and clears firstLoad here and reports outcomes to the presenter. unsubscribe
 * acts on the container that observeState set.
 */
package app.core;
import app.core.mul;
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

public final class ConnectServiceInteractorImpl extends AbstractInteractor<ConnectMoreServicesContract.ConnectServicePresenter> implements ConnectMoreServicesContract.ConnectServiceInteractor {
    /**
     * Stays true until the consumer handles its first stream item, after which the consumer sets
     * it false.
     */
    protected boolean firstLoad = true;
    protected ServiceListViewModel.ServiceListLoadState state;
    protected DataSource serviceRepository;
    protected AddonsRepository settings;

    public ConnectServiceInteractorImpl(DataSource serviceRepository, AddonsRepository settings) {
        this.serviceRepository = serviceRepository;
        this.settings = settings;
    }

    @Override
    public final void observeState(ServiceListViewModel.ServiceListLoadState loadState, final ServiceListViewModel.ServiceListLoadState.LoadStatus initialStatus) {
        this.state = loadState;
        // A new container is made on each call, so after a second observeState the field, and
        // therefore unsubscribe, points only at the newest one.
        this.mCompositeDisposable = new muw();
        muw compositeDisposable = this.mCompositeDisposable;
        // The stream is whatever setStream put on the load state, and it is read once, here.
        Observable stream = loadState.getStream();
        // subscribe on the worker scheduler and observe on the result scheduler
        mul workScheduler = neh.ˊ();
        mvy.ˏ(workScheduler, "scheduler is null");
        Observable subscribed = new nbi<>(stream, workScheduler);
        mvf subscribeHook = nef.ॱˊ;
        // Each wrapping step goes through nef.ॱ when nef.ॱˊ is set; otherwise the wrapped stream
        // is used unchanged.
        Observable subscribedStream = subscribeHook != null ? (Observable) nef.ॱ(subscribeHook, subscribed) : subscribed;
        mul resultScheduler = muy.ˏ();
        int bufferSize = Observable.ˏ();
        mvy.ˏ(resultScheduler, "scheduler is null");
        mvy.ˊ(bufferSize, "bufferSize");
        Observable observed = new nao<>(subscribedStream, resultScheduler, bufferSize);
        mvf observeHook = nef.ॱˊ;
        compositeDisposable.ˊ((observeHook != null ? (Observable) nef.ॱ(observeHook, observed) : observed)
                .ˊ(new ConnectServiceStreamConsumer(this, initialStatus), mvx.ʼ, mvx.ˎ, mvx.ॱ()));
    }

    @Override
    public final void unsubscribe() {
        mCompositeDisposable.ˊ();
    }
}
