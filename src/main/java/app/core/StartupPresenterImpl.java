/*
 * Loads the startup screen's data with RxJava. Each loading method subscribes a chain on the io
 * scheduler, observes on the main thread, sends results and errors to small consumer classes that
 * call back into the view in mPresenter, and adds the Disposable to mCompositeDisposable.
 * loadStartupData waits on a one-second delay, the app config and optional update info, then
 * meta-updates the config. handleAppConfig pairs a config with translation data. Dependencies are
 * dagger Lazy wrappers, so each service is created on its first get().
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Intent;

import app.core.StartupContract.StartupPresenter;
import app.core.StartupContract.StartupView;

import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.helpandsupportinterface.data.IHelpAndSupportDataManager;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Interactor loading the startup data.
 */
public final class StartupPresenterImpl extends AbstractInteractor<StartupView> implements StartupPresenter {

    /**
     * Answers hasCachedTranslations and isConfigLoaded, and supplies the translations source in
     * loadStartupData.
     */
    protected Lazy<BundleService> userManager;

    /**
     * AppMetaConfigFunction also reads this package-visible field directly.
     */
    protected Lazy<ICmsDataManager> cmsDataManager;

    protected Lazy<IHelpAndSupportDataManager> helpAndSupportDataManager;

    protected Lazy<AppConfigManager> configManager;

    /**
     * Makes the app config and update-info requests in loadStartupData.
     */
    protected Lazy<AppUpdateRepository> translationsRepository;

    /**
     * Only its language is used, as the language argument for both requests.
     */
    protected Lazy<LanguageService> contextualHelpRepository;

    /**
     * Its version is sent with the config request and compared with the stored
     * AppUpdateInfoVersion setting.
     */
    protected Lazy<ApiClientFactory> appVersionProvider;

    protected Lazy<IDeepLinkManager> deepLinkManager;

    protected Lazy<IHomeGatewayCmsSettingsProvider> homeGatewaySettingsProvider;

    /**
     * Its settings hold the AppUpdateInfoVersion string that decides whether update info is
     * fetched.
     */
    protected Lazy<FeatureManager> preferences;

    /**
     * Public constructor for injection.
     */
    @Inject
    public StartupPresenterImpl(final Lazy<ICmsDataManager> cmsDataManager,
            final Lazy<IHelpAndSupportDataManager> helpAndSupportDataManager,
            final Lazy<BundleService> bundleService,
            final Lazy<AppConfigManager> configManager,
            final Lazy<AppUpdateRepository> translationsRepository,
            final Lazy<LanguageService> contextualHelpRepo,
            final Lazy<ApiClientFactory> appVersionProvider,
            final Lazy<IDeepLinkManager> deepLinkManager,
            final Lazy<IHomeGatewayCmsSettingsProvider> homeGatewaySettingsProvider, Lazy<FeatureManager> preferences) {
        // The constructor only stores the wrappers, so no service is resolved here.
        this.cmsDataManager = cmsDataManager;
        this.userManager = bundleService;
        this.configManager = configManager;
        this.translationsRepository = translationsRepository;
        this.contextualHelpRepository = contextualHelpRepo;
        this.appVersionProvider = appVersionProvider;
        this.deepLinkManager = deepLinkManager;
        this.homeGatewaySettingsProvider = homeGatewaySettingsProvider;
        this.helpAndSupportDataManager = helpAndSupportDataManager;
        this.preferences = preferences;
    }

    @Override
    public void init() {
        // The wall-clock logs bracket only the setup; the subscription returns without waiting for
        // the load.
        Logger.info("Total Performance", "Interactor onCreate start" + System.currentTimeMillis());

        // Emitted strings from the logging config load are shown as messages by TokenConsumer, and
        // errors go to TranslationsErrorConsumer.
        final Disposable tokenDisposable = cmsDataManager.get()
                .loadCentralisedLoggingConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TokenConsumer(this), new TranslationsErrorConsumer(this));

        mCompositeDisposable.add(tokenDisposable);

        Logger.info("Total Performance", "Interactor onCreate end" + System.currentTimeMillis());
    }

    @Override
    public void loadContextualHelp() {
        final Disposable disposable = helpAndSupportDataManager.get()
                .loadContextualHelpContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContextualHelpConsumer(this), new ConfigErrorConsumer(this));

        mCompositeDisposable.add(disposable);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadStartupData() {
        final Observable<AppConfigManager.ConfigData> translations;
        // Without cached translations, the source is a single ConfigData with two empty lists, so
        // anything zipped with it still gets one item.
        if (!userManager.get().hasTranslations()) {
            translations = Observable.just(new AppConfigManager.ConfigData(new ArrayList<>(), new ArrayList<>()));
        } else {
            // With cached translations, TranslationsFunction replaces the source's value with the
            // streamed config.
            translations = userManager.get().getTranslationsSource().flatMapObservable(new TranslationsFunction(this));

        }

        // DelayedEmitter blocks the subscribing thread. combineLatest subscribes its sources in
        // order, so the config and update streams are subscribed only after about one second.
        final Observable<Long> elapsed = Observable.create(DelayedEmitter.INSTANCE);
        // The config request is a Single, so toObservable yields one item or an error.
        final Single<AppConfigResponse> single = translationsRepository.get().getAppConfig(
                contextualHelpRepository.get().getLanguage(), appVersionProvider.get().getVersion());
        Observable<AppConfigResponse> appConfigObs = single.toObservable();

        Observable<AppUpdateInfo> updateObservable;
        // A match with the stored version skips the request and uses an empty AppUpdateInfo.
        // Otherwise a failed fetch becomes an empty AppUpdateInfo through onErrorReturnItem, so
        // update errors never fail this chain.
        if (appVersionProvider.get().getVersion().equals(preferences.get().settings.getString("AppUpdateInfoVersion"))) {
            updateObservable = Observable.just(new AppUpdateInfo());
        } else {
            updateObservable = translationsRepository.get().getAppUpdate(
                    contextualHelpRepository.get().getLanguage(), "1").doOnSuccess(new AppUpdateInfoConsumer(this)).onErrorReturnItem(new AppUpdateInfo()).toObservable();
        }

        // Each source emits once, so ConfigCombiner runs once. Example: the delay ends at 1000 ms,
        // the config arrives at 1300 ms and the update at 1200 ms, so the combined config emits at
        // 1300 ms. flatMap then subscribes its meta-config update.
        final Observable<AppConfigResponse> configDataObservable = Observable
                .combineLatest(elapsed, appConfigObs, updateObservable, ConfigCombiner.INSTANCE)
                .flatMap(new AppMetaConfigFunction(this), false, Integer.MAX_VALUE, Observable.bufferSize());

        // Both callbacks receive the translations source, which this method has not subscribed to.
        final Disposable disposable = configDataObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartupDataConsumer(this, translations),
                        new StartupErrorConsumer(this, translations));

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void updateTranslations(final int version) {

        // Success goes to the shared TranslationsUpdatedConsumer, and failures are only logged by
        // TranslationErrorHandler.
        final Disposable disposable = cmsDataManager.get().updateTranslationDiffs(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TranslationsUpdatedConsumer.INSTANCE, TranslationErrorHandler.INSTANCE);

        mCompositeDisposable.add(disposable);
    }

    /**
     * On the normal path, zip with a one-item just(config) emits at most one pair: the first item
     * of source. If source emits nothing, nothing is shown.
     */
    void handleAppConfig(final Observable<AppConfigManager.ConfigData> source, final AppConfigResponse config) {
        // A null forceUpdate or maintenanceMode counts as inactive. For example, an active
        // forceUpdate with a null maintenanceMode gives true.
        final boolean forceAppConfig = (config.getForceUpdate() != null && config.getForceUpdate().isActive())
                || (config.getMaintenanceMode() != null && config.getMaintenanceMode().isActive());

        // Forced update or maintenance mode skips waiting for the translations
        final Observable<Pair<AppConfigManager.ConfigData, AppConfigResponse>> configObservable = forceAppConfig
                ? Observable.just(new Pair<>(new AppConfigManager.ConfigData(new ArrayList<>(), new ArrayList<>()), config))
                : Observable.zip(Observable.just(config), source, PairCombiner.INSTANCE);

        // observeConfig is applied after the switch to the main thread; on failure the error is
        // shown.
        final Disposable disposable = configObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.observeConfig())
                .subscribe(new LoadedDataConsumer(this), new HideLoadingConsumer(this));

        mCompositeDisposable.add(disposable);
    }

    @Override
    public boolean isDeepLink2(final Intent intent) {
        // The deep link checks below each delegate directly to the deep link manager.
        return deepLinkManager.get().isDeepLink(intent);
    }

    @Override
    public boolean isAuthDeepLink2(final Intent intent) {
        return deepLinkManager.get().isAuthDeepLink(intent);
    }

    @Override
    public boolean isDeepLinkFromWithinApp2(final Intent intent) {
        return deepLinkManager.get().isDeepLinkFromWithinApp(intent);
    }

    @Override
    public Class<?> provideDeepLinkClass2() {
        return deepLinkManager.get().provideDeepLinkClass();
    }

    @Override
    public boolean hasCachedTranslations() {
        // loadStartupData uses the same check to choose between empty and streamed translations.
        return userManager.get().hasTranslations();
    }

    @Override
    public boolean isConfigLoaded() {
        return userManager.get().hasConfig();
    }

    @Override
    public void fetchAuthToken(final long tickCountMillis) {
        // The constant string only moves the work from io to the main thread, where
        // ElapsedTimeConsumer shows tickCountMillis; errors are only logged.
        final Disposable tokenDisposable = Observable.just("token")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ElapsedTimeConsumer(this, tickCountMillis),
                        AuthTokenErrorLogger.INSTANCE);

        mCompositeDisposable.add(tokenDisposable);
    }

    @Override
    public void updateCentralisedLoggingConfig(final long tickCountMillis) {
        // Emitted strings are shown as messages by UpdatedTokenConsumer, and failures go to the
        // view's showError.
        final Disposable disposable = cmsDataManager.get().updateCentralisedLoggingCmsConfig(
                tickCountMillis).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdatedTokenConsumer(this), new LoggingConfigErrorConsumer(this));

        mCompositeDisposable.add(disposable);
    }

}
