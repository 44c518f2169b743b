package app.core;

import android.content.Intent;

import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.core.utils.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the start: the interactor loads the app configuration, the update info, the CMS
 * configuration and the translations; then the app is blocked by a force update or a global
 * maintenance, or the host opens the first screen.
 */
public final class StartupViewImpl extends BasePresenter<StartupContract.StartupHost, LauncherBuilder, StartupContract.StartupPresenter>
        implements StartupContract.StartupView {

    private final LanguageService languageService;
    private final FeatureManager featureManager;

    public StartupViewImpl(StartupContract.StartupHost host, LauncherBuilder router, StartupContract.StartupPresenter interactor,
            LanguageService languageService, FeatureManager featureManager) {
        super(host, router, interactor);
        this.languageService = languageService;
        this.featureManager = featureManager;
    }

    @Override
    public void onCreate() {
        mView.showSplash();
        mInteractor.init();
        mInteractor.loadStartupData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInteractor.destroy();
    }

    @Override
    public void showElapsedTime(long miliseconds) {
        Logger.info("Startup", "Elapsed " + miliseconds + " ms");
    }

    /**
     * The start hands the central logging token here: it is neither shown nor logged.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void openDeepLink(Intent extras, boolean isAuthenticated) {
        mView.getViewContext().startActivity(extras);
    }

    @Override
    public void finishLoading() {
        mView.hideSplash();
    }

    @Override
    public void setPullToRefreshDisabled(boolean disabled) {
    }

    @Override
    public void showLoadingIndicator() {
        mView.showSplash();
    }

    /**
     * A force update blocks the app before a maintenance does; otherwise the translations are
     * applied and the host opens the first screen.
     */
    @Override
    public void showStartupData(AppConfigManager.ConfigData configData, AppConfigResponse config) {
        if (config.getForceUpdate() != null && config.getForceUpdate().isActive()) {
            mView.getViewContext().startActivity(mRouter.createForceUpdateIntent(mView.getViewContext(), config.getForceUpdate()));
        } else if (config.getMaintenanceMode() != null && config.getMaintenanceMode().isActive()) {
            mView.getViewContext().startActivity(mRouter.createMaintenanceIntent(mView.getViewContext(), config.getMaintenanceMode()));
        } else {
            final Map<String, Map<String, String>> translations = new HashMap<>();
            for (int i = 0; i < configData.getLanguages().size(); i++) {
                translations.put(configData.getLanguages().get(i), configData.getTranslations().get(i));
            }
            languageService.updateTranslations(translations);
            mView.onStartScreen();
        }
        mView.finish();
    }

    @Override
    public void showError(Throwable error) {
        Logger.error(error);
        mView.hideSplash();
    }

    @Override
    public void showAppConfig(AppConfigResponse config) {
        Logger.info("Startup", "App config loaded");
    }

    @Override
    public void showTranslationError(Throwable throwable) {
        Logger.error(throwable);
    }

    /**
     * Marks the update info of the running version as fetched, so the next start skips it.
     */
    @Override
    public void showAppUpdate(AppUpdateInfo updateInfo) {
        featureManager.settings.putString("AppUpdateInfoVersion", mView.getAppVersion());
    }

    @Override
    public void showContent() {
        mView.hideSplash();
    }

    @Override
    public void showContextualHelp(ContextualHelpResponse response) {
    }

    @Override
    public void showLanguageSettings(ISupportedLanguagesSettings settings) {
    }

    @Override
    public BindingTransformer<StreamData<AppConfigManager.ConfigData>> observeStreamData() {
        return upstream -> upstream.takeUntil(mLifecycleObservable.filter(event -> event == LifecycleEvent.DESTROY));
    }

    @Override
    public BindingTransformer<Pair<AppConfigManager.ConfigData, AppConfigResponse>> observeConfig() {
        return upstream -> upstream.takeUntil(mLifecycleObservable.filter(event -> event == LifecycleEvent.DESTROY));
    }

    /**
     * No sign-in is stored on this device yet: the start always leads to the login.
     */
    @Override
    public boolean isAuthenticated() {
        return false;
    }
}
