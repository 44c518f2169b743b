/*
 * Sends a campaign action built from a banner to the backend and reports the result to the
 * presenter. performCampaignAction first gets the profile id from the profile service.
 * ProfileIdMapper then sets that id on the request and calls the banner manager. The presenter's
 * error transformer wraps the chain, which starts on the io scheduler and delivers on the main
 * thread. On success, CampaignCompletedAction calls onCampaignCompleted; on failure, ErrorConsumer
 * calls showError. The subscription is added to the interactor's composite disposable.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.bannerinterface.Banner;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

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
        final BannerActionRequest fromBanner = BannerActionRequest.fromBanner(banner);
        // A null or empty serviceProductId leaves the request's product id as fromBanner set it.
        if (!(serviceProductId == null || serviceProductId.isEmpty())) {
            fromBanner.setServiceProductId(serviceProductId);
        }
        // Resolve the profile id, send the action, apply the error transformer, run in background, deliver on main thread
        final io.reactivex.disposables.CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        // The value emitted here is cast to String by ProfileIdMapper and becomes the request's
        // profile id.
        final Single profileIdSource = this.dataProvider.getFooter();
        final ProfileIdMapper mapper = new ProfileIdMapper(this, fromBanner);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        final Completable action = new io.reactivex.internal.operators.single.SingleFlatMapCompletable<>(profileIdSource, mapper);
        final Completable assembledAction = RxJavaPlugins.onAssembly(action);
        // mPresenter must already be attached, and getErrorTransformer must return a
        // CompletableTransformer or the cast fails; a null transformer throws NullPointerException
        // here.
        final Completable transformedAction = Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(((BannerContract.Presenter) this.mPresenter).getErrorTransformer(), "transformer is null")).apply(assembledAction));
        final io.reactivex.Scheduler backgroundScheduler = io.reactivex.schedulers.Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        // subscribeOn io starts the profile lookup and the request off the main thread; the
        // observeOn below then moves the completion and error callbacks onto the UI thread.
        final Completable subscribedAction = new io.reactivex.internal.operators.completable.CompletableSubscribeOn(transformedAction, backgroundScheduler);
        final Completable assembledSubscribed = RxJavaPlugins.onAssembly(subscribedAction);
        final io.reactivex.Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        final Completable observedAction = new io.reactivex.internal.operators.completable.CompletableObserveOn(assembledSubscribed, mainScheduler);
        // Both callbacks read mPresenter when the result arrives, not when the subscription is
        // made.
        compositeDisposable.add((RxJavaPlugins.onAssembly(observedAction)).subscribe(new CampaignCompletedAction(this), new ErrorConsumer(this)));
    }
}
