package app.core;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import android.annotation.SuppressLint;

import app.core.SharedServiceContract2.SharedServicePresenter;
import app.core.SharedServiceContract2.SharedServiceView;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;

/**
 * Interactor for shared services. It keeps the last profile received from the stream.
 */
public final class SharedServiceViewController extends AbstractInteractor<SharedServicePresenter> implements SharedServiceView {
    protected Profile profile;
    protected final AddonsRepository profileService;
    protected final DataSource sharedServiceRepository;
    /**
     * Set by stopListening and cleared by refresh. ProfileStreamConsumer2 ignores every item while
     * it is true.
     */
    protected boolean stopped;

    public SharedServiceViewController(AddonsRepository addonsRepository, DataSource dataSource) {
        this.profileService = addonsRepository;
        this.sharedServiceRepository = dataSource;
        this.stopped = false;
    }

    @Override
    public final void init() {
        super.init();
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // Listen to the profile stream on the io scheduler and deliver updates on the main thread.
        StreamSubject stream = this.sharedServiceRepository.stream;
        Scheduler ioScheduler = SchedulerProvider.ioScheduler();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribed = new ObservableSubscribeOn<>(stream, ioScheduler);
        Function onObservableAssembly = RxJavaPlugins.onObservableAssembly;
        Observable subscribedOn = onObservableAssembly != null ? (Observable) RxJavaPlugins.apply(onObservableAssembly, subscribed) : subscribed;
        Scheduler mainThread = UiSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        // A non-positive buffer size is rejected before the operator is built.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observed = new ObservableObserveOn<>(subscribedOn, mainThread, bufferSize);
        Function onObservableAssemblyAfterObserve = RxJavaPlugins.onObservableAssembly;
        Observable observedOn = onObservableAssemblyAfterObserve != null ? (Observable) RxJavaPlugins.apply(onObservableAssemblyAfterObserve, observed) : observed;
        // The presenter's composer wraps the main-thread stream. The subscription joins the
        // composite, so disposal ends it.
        mCompositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<Profile>, StreamData<Profile>>) ObjectHelper.requireNonNull(this.mPresenter.getProfileStream(), "composer is null")).apply(observedOn)).subscribe(new ProfileStreamConsumer2(this), RxFunctions.ERROR_HANDLER, RxFunctions.EMPTY_ACTION, RxFunctions.emptySubscription()));
    }

    @Override
    public final void stopListening() {
        Logger.log("stopListening");
        this.stopped = true;
    }

    @Override
    public final void refresh() {
        // Cleared before the request so that the resulting stream items are handled again.
        this.stopped = false;
        this.mPresenter.showLoading();
        // The return value is unused. This class reads profile data only from the stream set up in
        // init.
        this.profileService.getProfile(false, false);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void requestServiceAccess(SharedService sharedService) {
        // The profile is set only by a SUCCESS stream item. Until then, the request is logged and
        // nothing is shown.
        if (this.profile == null) {
            Logger.log("getProfile() request was not successful");
            return;
        }
        this.mPresenter.showLoading();
        Completable requestAccess = this.profileService.requestAccess(this.profile.getId(), sharedService.getAssetId(), sharedService.getRpId());
        Scheduler ioScheduler = SchedulerProvider.ioScheduler();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Completable subscribed = new CompletableSubscribeOn(requestAccess, ioScheduler);
        Function onCompletableAssembly = RxJavaPlugins.onCompletableAssembly;
        Completable subscribedOn = onCompletableAssembly != null ? (Completable) RxJavaPlugins.apply(onCompletableAssembly, subscribed) : subscribed;
        Scheduler mainThread = UiSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        Completable observed = new CompletableObserveOn(subscribedOn, mainThread);
        Function onCompletableAssemblyAfterObserve = RxJavaPlugins.onCompletableAssembly;
        Completable observedOn = onCompletableAssemblyAfterObserve != null ? (Completable) RxJavaPlugins.apply(onCompletableAssemblyAfterObserve, observed) : observed;
        // The access transformer is applied first, then the refresh transformer wraps that result.
        Completable withAccessSource = Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getAccessSource(sharedService.getServiceLabel()), "transformer is null")).apply(observedOn));
        // This subscription is not added to the composite, so disposal does not cancel it.
        // Completion shows details, and errors are only logged.
        Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getRefreshSource(), "transformer is null")).apply(withAccessSource)).subscribe(new ServiceAccessAction(this, sharedService), ErrorLogger4.INSTANCE);
    }
}
