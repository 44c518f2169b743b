package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

/**
 * Feeds the presenter's asset list from profile updates. Only profile data with SUCCESS status
 * reaches the view.
 */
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
        // The subscription is added to this composite, so it is released together with the
        // interactor's other disposables.
        DisposableGroup disposables = this.mCompositeDisposable;
        DataSource source = this.dataSource;
        // Profile updates: filtered, loaded on a background scheduler and delivered on the main thread.
        EventStream profiles = EventStream.concat(source.profileSource, EventStream.defer(new ProfileRequest(source)));
        ProfileFilter filter = ProfileFilter.INSTANCE;
        Checks.requireNonNull(filter, "predicate is null");
        // Items in profileSource come first, then the deferred ProfileRequest. The filter is
        // applied before any scheduling.
        EventStream filtered = new FilterOperator<>(profiles, filter);
        Mapper filterHook = RxHooks.onStreamAssembly;
        // Each operator goes through RxHooks.onStreamAssembly when a hook is set. The filter,
        // subscribeOn and observeOn stages all get the same treatment.
        EventStream hookedFiltered = filterHook != null ? (EventStream) RxHooks.apply(filterHook, filtered) : filtered;
        TaskScheduler backgroundScheduler = SchedulerProvider.background();
        Checks.requireNonNull(backgroundScheduler, "scheduler is null");
        EventStream subscribedOn = new SubscribeOnOperator<>(hookedFiltered, backgroundScheduler);
        Mapper subscribeOnHook = RxHooks.onStreamAssembly;
        EventStream hookedSubscribedOn = subscribeOnHook != null
                ? (EventStream) RxHooks.apply(subscribeOnHook, subscribedOn) : subscribedOn;
        TaskScheduler mainScheduler = MainThreadSchedulers.mainThread();
        int bufferSize = EventStream.bufferSize();
        Checks.requireNonNull(mainScheduler, "scheduler is null");
        // A buffer size below one is rejected here, before the observeOn operator is built.
        Checks.verifyPositive(bufferSize, "bufferSize");
        EventStream observedOn = new ObserveOnOperator<>(hookedSubscribedOn, mainScheduler, bufferSize);
        Mapper observeOnHook = RxHooks.onStreamAssembly;
        EventStream hookedObservedOn = observeOnHook != null
                ? (EventStream) RxHooks.apply(observeOnHook, observedOn) : observedOn;
        // The presenter's composer wraps the stream after observeOn. A null composer fails with
        // "composer is null" before anything is subscribed.
        disposables.add(EventStream.wrap(((StreamTransformer<StreamData<Profile>, StreamData<Profile>>) Checks.requireNonNull(
                this.mPresenter.getProfileStream(), "composer is null")).apply(hookedObservedOn))
                .subscribe(new ProfileDataConsumer(this), RxFunctions.MISSING_ERROR_HANDLER, RxFunctions.EMPTY_ACTION,
                        RxFunctions.requestAll()));
    }

    /**
     * Only SUCCESS shows assets. Every other status is ignored and makes no call to the presenter.
     */
    static void access$5300(ProfileAssetsInteractor interactor, StreamData data) {
        switch (data.getStatus()) {
            case SUCCESS:
                interactor.mPresenter.showAssets(((Profile) data.getData()).getManageableAssets());
                break;
            default:
                break;
        }
    }
}
