/*
 * Interactor for the profile service list. init makes profileSubject the stream of the presenter's
 * load state. It then subscribes to a stream built from the repository's profileUpdates and a
 * ProfileLoader, filtered by ProfileStreamFilter, and hands the results to
 * ServiceListStreamConsumer. That consumer updates the load state and re-emits items on
 * profileSubject, which ConnectServiceInteractorImpl reads back through getStream.
 * getServicesCount wraps the repository's count stream with the same schedulers.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import app.core.mul;
import app.core.muw;
import app.core.muy;
import app.core.mvf;
import app.core.mvx;
import app.core.mvy;
import app.core.mzw;
import app.core.nao;
import app.core.nbi;
import app.core.nef;
import app.core.neg;
import app.core.neh;
import io.reactivex.Observable;

public final class ServiceListInteractorImpl extends AbstractInteractor<ProfileServiceListContract.ServiceListPresenter> implements ProfileServiceListContract.ServiceListInteractor {
    /**
     * Created with the interactor and given to the load state in init before any profile is
     * emitted on it, so every item the consumer forwards goes through this one subject.
     */
    protected neg<StreamData<Profile>> profileSubject = neg.ॱॱ();
    protected DataSource serviceRepository;
    protected AddonsRepository settings;

    public ServiceListInteractorImpl(DataSource serviceRepository, AddonsRepository settings) {
        this.serviceRepository = serviceRepository;
        this.settings = settings;
    }

    @Override
    public final void init() {
        super.init();
        // Reads mPresenter and its view model, so the presenter must be set before init runs.
        ServiceListViewModel.ServiceListLoadState inter = mPresenter.getViewModel().getData();
        inter.setStream(profileSubject);
        muw compositeDisposable = this.mCompositeDisposable;
        DataSource repository = serviceRepository;
        Observable profiles = Observable.ॱ(repository.profileUpdates, Observable.ˋ(new ProfileLoader(repository)));
        // filter the profiles, subscribe on the worker scheduler and observe on the result scheduler
        ProfileStreamFilter filter = ProfileStreamFilter.INSTANCE;
        mvy.ˏ(filter, "predicate is null");
        Observable filtered = new mzw<>(profiles, filter);
        mvf filterHook = nef.ॱˊ;
        Observable filteredProfiles = filterHook != null ? (Observable) nef.ॱ(filterHook, filtered) : filtered;
        mul workScheduler = neh.ˊ();
        mvy.ˏ(workScheduler, "scheduler is null");
        Observable subscribed = new nbi<>(filteredProfiles, workScheduler);
        mvf subscribeHook = nef.ॱˊ;
        Observable subscribedProfiles = subscribeHook != null ? (Observable) nef.ॱ(subscribeHook, subscribed) : subscribed;
        mul resultScheduler = muy.ˏ();
        int bufferSize = Observable.ˏ();
        mvy.ˏ(resultScheduler, "scheduler is null");
        mvy.ˊ(bufferSize, "bufferSize");
        Observable observed = new nao<>(subscribedProfiles, resultScheduler, bufferSize);
        mvf observeHook = nef.ॱˊ;
        compositeDisposable.ˊ((observeHook != null ? (Observable) nef.ॱ(observeHook, observed) : observed)
                .ˊ(new ServiceListStreamConsumer(this, inter), mvx.ʼ, mvx.ˎ, mvx.ॱ()));
    }


    /**
     * Each call builds a new wrapped stream over serviceRepository.getServicesCount(), and the
     * presenter takes only its first value.
     */
    @Override
    public final Observable<Integer> getServicesCount() {
        Observable servicesCount = serviceRepository.getServicesCount();
        mul workScheduler = neh.ˊ();
        mvy.ˏ(workScheduler, "scheduler is null");
        Observable subscribed = new nbi<>(servicesCount, workScheduler);
        mvf subscribeHook = nef.ॱˊ;
        Observable subscribedCount = subscribeHook != null ? (Observable) nef.ॱ(subscribeHook, subscribed) : subscribed;
        mul resultScheduler = muy.ˏ();
        int bufferSize = Observable.ˏ();
        mvy.ˏ(resultScheduler, "scheduler is null");
        mvy.ˊ(bufferSize, "bufferSize");
        Observable observed = new nao<>(subscribedCount, resultScheduler, bufferSize);
        mvf observeHook = nef.ॱˊ;
        if (observeHook != null) {
            return (Observable) nef.ॱ(observeHook, observed);
        }
        return observed;
    }
}
