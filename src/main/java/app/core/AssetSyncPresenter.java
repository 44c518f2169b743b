package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

/**
 * Supplies asset data to a {@link UpgradeSelectionContract.Presenter}.
 * <ul>
 * <li>{@link #init()}:       fetch manageable assets and pass them to <code>showAssets()</code></li>
 * <li>{@link #refresh()}:    fetch manageable assets and pass them to <code>onAssetsLoaded()</code></li>
 * <li>{@link #loadDetails()}: observe the upgrade details and show them via <code>showServiceDetail()</code></li>
 * </ul>
 * Communicates outward exclusively through the presenter's public UI-driving methods;
 * holds no business state beyond the reactive source reference.
 */
public final class AssetSyncPresenter extends BasePresenterFragment<UpgradeSelectionContract.Presenter>
        implements UpgradeSelectionContract.Interactor {

    /**
     * Source of the manageable assets and the upgrade details.
     */
    protected final CampaignBannerManager source;

    public AssetSyncPresenter(CampaignBannerManager source) {

        this.source = source;

    }

    /**
     * Load manageable assets → push to presenter via showAssets().
     * Responsibilities: asset fetch + list delivery only.
     */
    @Override
    public final void init() {

        // The base init runs before the asset subscription is added to mCompositeDisposable.
        super.init();
        // Fetched on the io scheduler and observed on the main thread, so AssetListRefresher
        // drives the view on the main thread. Errors end in AssetSyncErrorLogger and are only logged.
        mCompositeDisposable.add(
                source.getManageableAssets()
                        .subscribeOn(RequestOptions.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mPresenter.fetchAssets())
                        .subscribe(
                                new AssetListRefresher(this),
                                AssetSyncErrorLogger.INSTANCE,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer()
                        )
        );

    }

    /**
     * Does NOT call super.init(). Subscribes to the same asset stream, logs its errors
     * and delivers the assets to the presenter via onAssetsLoaded().
     */
    @Override
    public final void refresh() {

        // Errors are logged by doOnError and still reach ON_ERROR_MISSING, which hands them to the
        // global RxJava error handler. Results go to onAssetsLoaded, not showAssets.
        mCompositeDisposable.add(
                source.getManageableAssets()
                        .subscribeOn(RequestOptions.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(AssetSyncErrorLogger.INSTANCE)
                        .compose(mPresenter.fetchAssets())
                        .subscribe(
                                new AssetListConsumer(this),
                                Functions.ON_ERROR_MISSING,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer()
                        )
        );

    }

    /**
     * Load upgrade details → push to presenter via showServiceDetail().
     * Responsibilities: one-shot details fetch + detail delivery only.
     */
    @Override
    public final void loadDetails() {

        // The upgrade is read from the presenter when this method runs, not when the stream emits.
        // Each emission must be a ServiceDetail.
        mCompositeDisposable.add(
                source.fetchCampaignWithParams(mPresenter.getUpgrade())
                        .subscribeOn(RequestOptions.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(AssetSyncErrorLogger.INSTANCE)
                        .compose(mPresenter.fetchUpgradeDetails())
                        .subscribe(
                                new SummaryConsumer(mPresenter),
                                Functions.ON_ERROR_MISSING
                        )
        );

    }

}
