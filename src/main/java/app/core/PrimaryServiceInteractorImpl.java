/*
 * Interactor for the primary service card. observeServices takes the service stream and keeps
 * items passing ServiceStreamPredicate and then ServiceStatePredicate. It maps each item through
 * ServiceMapper, wraps the result with the worker and result schedulers, and feeds
 * ProfileStreamConsumer. The static helpers test for extra data and service type, delay successful
 * items by their binding delay, and turn statuses into presenter calls guarded by the presenter's
 * current state.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.serviceinterface.data.ServiceState;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import java.util.concurrent.TimeUnit;
import app.core.mul;
import app.core.muo;
import app.core.muw;
import app.core.muy;
import app.core.mvf;
import app.core.mvx;
import app.core.mvy;
import app.core.mzo;
import app.core.mzw;
import app.core.nao;
import app.core.nbi;
import app.core.nef;
import app.core.neh;
import io.reactivex.Observable;

public final class PrimaryServiceInteractorImpl extends AbstractInteractor<PrimaryServiceContract.PrimaryServicePresenter> implements PrimaryServiceContract.PrimaryServiceInteractor {
    protected ServiceStreamSource serviceSource;
    protected AddonsRepository settings;
    protected ManageableAssetsFilter profileStore;

    public PrimaryServiceInteractorImpl(ServiceStreamSource serviceSource, AddonsRepository settings, ManageableAssetsFilter profileStore) {
        this.serviceSource = serviceSource;
        this.settings = settings;
        this.profileStore = profileStore;
    }

    @Override
    public final void observeServices() {
        // The subscription joins the inherited mCompositeDisposable; unlike
        // ConnectServiceInteractorImpl, no new container is created here.
        muw compositeDisposable = this.mCompositeDisposable;
        Observable serviceStream = serviceSource.getServiceStream();
        // keep profiles with extra data and primary services, then delay each binding
        ServiceStreamPredicate extraDataFilter = ServiceStreamPredicate.INSTANCE;
        mvy.ˏ(extraDataFilter, "predicate is null");
        Observable extraDataFiltered = new mzw<>(serviceStream, extraDataFilter);
        mvf extraDataHook = nef.ॱˊ;
        Observable withExtraData = extraDataHook != null ? (Observable) nef.ॱ(extraDataHook, extraDataFiltered) : extraDataFiltered;
        ServiceStatePredicate primaryFilter = ServiceStatePredicate.INSTANCE;
        mvy.ˏ(primaryFilter, "predicate is null");
        Observable primaryFiltered = new mzw<>(withExtraData, primaryFilter);
        mvf primaryHook = nef.ॱˊ;
        Observable primaryServices = (primaryHook != null ? (Observable) nef.ॱ(primaryHook, primaryFiltered) : primaryFiltered)
                .ˊ(ServiceMapper.MAPPER, Integer.MAX_VALUE, Observable.ˏ());
        mul workScheduler = neh.ˊ();
        mvy.ˏ(workScheduler, "scheduler is null");
        Observable subscribed = new nbi<>(primaryServices, workScheduler);
        mvf subscribeHook = nef.ॱˊ;
        Observable subscribedServices = subscribeHook != null ? (Observable) nef.ॱ(subscribeHook, subscribed) : subscribed;
        mul resultScheduler = muy.ˏ();
        int bufferSize = Observable.ˏ();
        mvy.ˏ(resultScheduler, "scheduler is null");
        mvy.ˊ(bufferSize, "bufferSize");
        Observable observed = new nao<>(subscribedServices, resultScheduler, bufferSize);
        mvf observeHook = nef.ॱˊ;
        compositeDisposable.ˊ((observeHook != null ? (Observable) nef.ॱ(observeHook, observed) : observed)
                .ˊ(new ProfileStreamConsumer(this),
                        mvx.ʼ, mvx.ˎ,
                        mvx.ॱ()));
    }

    @Override
    public final void hideLoader() {
        // Asks the settings repository to refresh with both flags false, without touching the
        // presenter.
        settings.refresh(false, false);
    }

    /**
     * Casts the meta to ProfileMeta, so an item carrying meta of any other type fails with
     * ClassCastException.
     */
    static boolean hasExtraData(StreamDataWithMeta meta) {
        return ((ProfileMeta) meta.getMeta()).isWithExtraData();
    }

    static boolean isPrimaryOrPending(StreamDataWithMeta meta) {
        // Items that are not SUCCESS always pass, so LOADING and ERROR reach the consumer whatever
        // the service type. A SUCCESS item passes only for PRIMARY or PRIMARY_IN_PACKAGE.
        return meta.getStatus() != StreamData.Status.SUCCESS || ((ProfileItemSet) meta.getData()).serviceType == ServiceEntity.ServiceType.PRIMARY
                || ((ProfileItemSet) meta.getData()).serviceType == ServiceEntity.ServiceType.PRIMARY_IN_PACKAGE;
    }

    static muo delayBinding(StreamDataWithMeta meta) {
        // Only SUCCESS items get the timed wrapper, and getBindingDelay is read as milliseconds,
        // so 250 means 250 ms on the scheduler from neh.ॱ(). Any other status is returned through
        // Observable.ˏ(meta) without that wrapper.
        if (meta.getStatus() == StreamData.Status.SUCCESS) {
            Observable single = Observable.ˏ(meta);
            long bindingDelay = ((ProfileMeta) meta.getMeta()).getBindingDelay();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            mul delayScheduler = neh.ॱ();
            mvy.ˏ(unit, "unit is null");
            mvy.ˏ(delayScheduler, "scheduler is null");
            Observable delayed = new mzo<>(single, bindingDelay, unit, delayScheduler);
            mvf delayHook = nef.ॱˊ;
            return delayHook != null ? (Observable) nef.ॱ(delayHook, delayed) : delayed;
        }
        return Observable.ˏ(meta);
    }

    /**
     * Turns one item into a presenter call, and each branch skips the call when getState already
     * matches, so repeated LOADING or ERROR items do not redraw the card.
     */
    static void onProfileData(PrimaryServiceInteractorImpl interactor, StreamDataWithMeta meta) {
        switch (meta.getStatus()) {
            case LOADING:
                if (interactor.mPresenter.getState() != ServiceState.LOADING) {
                    interactor.mPresenter.showLoading();
                }
                break;
            case SUCCESS:
                // New content is applied only outside PROCESSING and DONE, so a later SUCCESS is
                // ignored while the state stays DONE.
                if (interactor.mPresenter.getState() != ServiceState.PROCESSING && interactor.mPresenter.getState() != ServiceState.DONE) {
                    interactor.mPresenter.showContent((ProfileItemSet) meta.getData(), ((ProfileMeta) meta.getMeta()).isWithoutCache());
                    return;
                }
                break;
            case ERROR:
                if (interactor.mPresenter.getState() != ServiceState.ERROR) {
                    interactor.mPresenter.showError();
                }
                break;
            // Statuses other than LOADING, SUCCESS and ERROR change nothing.
            default:
                break;
        }
    }
}
