/*
 * Builds and subscribes the profile stream that feeds the manageable-assets presenter. init reads
 * profiles from the data source and keeps those that pass ProfileFilter. It loads them on the io
 * scheduler and delivers them on the main thread, then lets the presenter's composer wrap the
 * stream before subscribing. The subscription is held in the inherited composite disposable. The
 * static showAssets forwards only successful profile data to the presenter. The presenter must be
 * attached before init runs, because init calls its getProfileStream.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class ProfileAssetsInteractor extends AbstractInteractor<ManageableAssetsContract.Presenter>
        implements ManageableAssetsContract.Interactor {

    protected DataSource dataSource;

    /**
     * Instantiates a new profile assets interactor.
     *
     * @param dataSource the data source
     */
    public ProfileAssetsInteractor(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void init() {
        CompositeDisposable disposables = this.mCompositeDisposable;
        DataSource source = this.dataSource;
        // Profile updates: filtered, loaded on a background scheduler and delivered on the main thread.
        Observable profiles = Observable.concat(source.profileSource, Observable.defer(new ProfileRequest(source)));
        // The filter applies to a concatenated stream: every item of profileSource comes first.
        // ProfileRequest is deferred, so a new one is built for each subscription, and it is
        // subscribed only after profileSource completes.
        ProfileFilter filter = ProfileFilter.INSTANCE;
        // Each check runs before its operator is built, so a null predicate or scheduler fails
        // here, with the given message, rather than at subscription.
        Checks.requireNonNull(filter, "predicate is null");
        Observable filtered = new FilterOperator<>(profiles, filter);
        Observable hookedFiltered = RxJavaPlugins.onAssembly(filtered);
        TaskScheduler backgroundScheduler = Schedulers.io();
        Checks.requireNonNull(backgroundScheduler, "scheduler is null");
        // subscribeOn moves the subscription onto io, and with it the concatenation and the
        // deferred request.
        Observable subscribedOn = new SubscribeOnOperator<>(hookedFiltered, backgroundScheduler);
        Observable hookedSubscribedOn = RxJavaPlugins.onAssembly(subscribedOn);
        TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        Checks.requireNonNull(mainScheduler, "scheduler is null");
        Checks.verifyPositive(bufferSize, "bufferSize");
        // This comes after subscribeOn, so everything downstream runs on the main thread,
        // including the composer's operators and the consumer.
        Observable observedOn = new ObserveOnOperator<>(hookedSubscribedOn, mainScheduler, bufferSize);
        Observable hookedObservedOn = RxJavaPlugins.onAssembly(observedOn);
        // The composer is applied last, to the stream that is already on the main thread. The
        // disposable goes into mCompositeDisposable, so clearing that container ends the
        // subscription. Errors that reach the subscriber go to RxJava's missing-error handler.
        disposables.add(Observable.wrap(((StreamTransformer<StreamData<Profile>, StreamData<Profile>>) Checks.requireNonNull(
                this.mPresenter.getProfileStream(), "composer is null")).apply(hookedObservedOn))
                .subscribe(new ProfileDataConsumer(this), Functions.MISSING_ERROR_HANDLER, Functions.EMPTY_ACTION,
                        Functions.requestAll()));
    }

    /**
     * Only SUCCESS reaches the presenter, and all other statuses are dropped; on success, getData
     * must hold a Profile or the cast throws.
     */
    static void showAssets(ProfileAssetsInteractor interactor, StreamData data) {
        switch (data.getStatus()) {
            case SUCCESS:
                interactor.mPresenter.showAssets(((Profile) data.getData()).getManageableAssets());
                break;
            default:
                break;
        }
    }
}
