package app.core;

import io.reactivex.functions.Function;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.bannerinterface.Banner;

public class BaseBannerInteractor<P extends BannerContract.Presenter> extends AbstractInteractor<P> implements BannerContract.Interactor<P> {
    protected final CampaignBannerManager repository;
    protected final ProfileService dataProvider;

    public BaseBannerInteractor(final CampaignBannerManager campaignBannerManager, final ProfileService profileService) {
        this.repository = campaignBannerManager;
        this.dataProvider = profileService;
    }

    @Override
    @SuppressLint({ "CheckResult" })
    public void performCampaignAction(final Banner banner, final String serviceProductId) {
        // A null or empty serviceProductId leaves the id taken from the banner untouched.
        final BannerActionRequest fromBanner = BannerActionRequest.fromBanner(banner);
        if (!(serviceProductId == null || serviceProductId.isEmpty())) {
            fromBanner.setServiceProductId(serviceProductId);
        }
        // Resolve the profile id, send the action, apply the error transformer, run in background, deliver on main thread
        final DisposableBag compositeDisposable = this.mCompositeDisposable;
        // The request is sent only after the profile id resolves. If that lookup errors, the
        // mapper never runs and the error goes to ErrorConsumer.
        final Deferred profileIdSource = this.dataProvider.getFooter();
        final ProfileIdMapper mapper = new ProfileIdMapper(this, fromBanner);
        RxChecks.requireNonNull(mapper, "mapper is null");
        final CmsDictionary action = new MapSingle<>(profileIdSource, mapper);
        final Function actionHook = RxHooks.onCompletableAssembly;
        final CmsDictionary assembledAction = actionHook != null ? (CmsDictionary) RxHooks.apply(actionHook, action) : action;
        // The presenter must return a non-null error transformer, or this throws before anything
        // is subscribed.
        final CmsDictionary transformedAction = CmsDictionary.wrap(((CompletionTransformer) RxChecks.requireNonNull(((BannerContract.Presenter) this.mPresenter).getErrorTransformer(), "transformer is null")).apply(assembledAction));
        final WorkScheduler backgroundScheduler = SchedulerPool.background();
        RxChecks.requireNonNull(backgroundScheduler, "scheduler is null");
        // The work is subscribed on a background scheduler and observed on the main thread,
        // because the completion and error callbacks reach the presenter.
        final CmsDictionary subscribedAction = new SubscribeOnOperator(transformedAction, backgroundScheduler);
        final Function subscribeHook = RxHooks.onCompletableAssembly;
        final CmsDictionary assembledSubscribed = subscribeHook != null ? (CmsDictionary) RxHooks.apply(subscribeHook, subscribedAction) : subscribedAction;
        final WorkScheduler mainScheduler = UiSchedulers.mainThread();
        RxChecks.requireNonNull(mainScheduler, "scheduler is null");
        final CmsDictionary observedAction = new ObserveOnOperator(assembledSubscribed, mainScheduler);
        final Function observeHook = RxHooks.onCompletableAssembly;
        // Adding the subscription to the composite lets the presenter's onStop disposal cancel an
        // action still in flight.
        compositeDisposable.add((observeHook != null ? (CmsDictionary) RxHooks.apply(observeHook, observedAction) : observedAction).subscribe(new CampaignCompletedAction(this), new ErrorConsumer(this)));
    }
}
