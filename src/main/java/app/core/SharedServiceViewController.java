/*
 * Interactor for the shared-service access screen. init subscribes to the repository's profile
 * stream, doing the work on the io scheduler and delivering on the main thread, and hands each
 * item to SharedServiceProfileConsumer. stopListening and refresh toggle the stopped flag without
 * touching that subscription. refresh also shows loading and asks the profile service for the
 * profile again. requestServiceAccess runs a thread-switched Completable wrapped by two presenter
 * transformers.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import android.annotation.SuppressLint;

import app.core.SharedServiceAccessContract.SharedServicePresenter;
import app.core.SharedServiceAccessContract.SharedServiceInteractor;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.Functions;

public final class SharedServiceViewController extends AbstractInteractor<SharedServicePresenter> implements SharedServiceInteractor {
    /**
     * requestServiceAccess proceeds only once this is non-null, and takes the profile id for the
     * request from it.
     */
    protected Profile profile;
    protected final AddonsRepository profileService;
    protected final DataSource sharedServiceRepository;
    /**
     * Set by stopListening and cleared by refresh. SharedServiceProfileConsumer ignores every item while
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
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribed = new ObservableSubscribeOn<>(stream, ioScheduler);
        Observable subscribedOn = RxJavaPlugins.onAssembly(subscribed);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // The observe-on stage is given the default Rx buffer size, which is checked to be
        // positive first.
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observed = new ObservableObserveOn<>(subscribedOn, mainThread, bufferSize);
        Observable observedOn = RxJavaPlugins.onAssembly(observed);
        // The presenter's stream transformer is applied after the thread switching. The
        // subscription goes into the inherited composite, so disposing that ends listening. Stream
        // errors are not handled here and go to Functions.ON_ERROR_MISSING.
        mCompositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<Profile>, StreamData<Profile>>) ObjectHelper.requireNonNull(this.mPresenter.getProfileStream(), "composer is null")).apply(observedOn)).subscribe(new SharedServiceProfileConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void stopListening() {
        Logger.log("stopListening");
        // Only sets the flag; the stream subscription stays active, so refresh can resume handling
        // without resubscribing.
        this.stopped = true;
    }

    @Override
    public final void refresh() {
        // Clears the flag before the fetch, so items arriving after it are handled again.
        this.stopped = false;
        this.mPresenter.showLoading();
        this.profileService.getProfile(false, false);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void requestServiceAccess(SharedService sharedService) {
        // Without a profile there is no id to send, so the request is skipped and only logged.
        if (this.profile == null) {
            Logger.log("getProfile() request was not successful");
            return;
        }
        this.mPresenter.showLoading();
        // The request carries the profile id plus the service's asset id and rp id.
        Completable requestAccess = this.profileService.requestAccess(this.profile.getId(), sharedService.getAssetId(), sharedService.getRpId());
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Completable subscribed = new CompletableSubscribeOn(requestAccess, ioScheduler);
        Completable subscribedOn = RxJavaPlugins.onAssembly(subscribed);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        Completable observed = new CompletableObserveOn(subscribedOn, mainThread);
        Completable observedOn = RxJavaPlugins.onAssembly(observed);
        // The presenter's access transformer, chosen by service label, wraps the thread-switched
        // request, and the refresh transformer then wraps that, so the refresh stage is outermost.
        Completable withAccessSource = Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getAccessSource(sharedService.getServiceLabel()), "transformer is null")).apply(observedOn));
        // This subscription is not added to the composite disposable; completion shows access
        // details and errors are logged.
        Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getRefreshSource(), "transformer is null")).apply(withAccessSource)).subscribe(new ServiceAccessAction(this, sharedService), ServiceAccessErrorLogger.INSTANCE);
    }
}
