package app.core;

import android.app.PendingIntent;
import android.content.Intent;

import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.core.data.entity.AppUpdateInfo;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

import java.util.List;

/**
 * Communication contract for startup view modules.
 */
public final class StartupContract {

    /**
     * Host screen operations the startup flow needs, from reading the launch intent to splash
     * visibility, recreating the UI and finishing.
     */
    public interface StartupHost extends MvpView<StartupView> {

        String getAppVersion();

        Intent getIntent();

        PendingIntent getPendingIntent();

        String getScreenTitle();

        void initViews();

        void onStartScreen();

        boolean onNavigateUp();

        void recreateUi();

        void restartApp();

        /**
         * Shows the given dialog.
         *
         * @param dialog dialog to show
         */
        void showDialog(BaseDialogFragment dialog);

        void refreshContent();

        /**
         * Finish current activity.
         */
        void finish();

        void showSplash();

        void hideSplash();
    }

    public interface StartupView extends MvpPresenter {

        /**
         * Receives the tick count handed to fetchAuthToken, passed on unchanged by
         * ElapsedTimeConsumer, in milliseconds.
         */
        void showElapsedTime(long miliseconds);

        /**
         * Shows a message to user.
         *
         * @param message message to display
         */
        void showMessage(String message);

        /**
         * Opens given deep link.
         *
         * @param extras intent containing the deep link
         */
        void openDeepLink(Intent extras, boolean isAuthenticated);

        void finishLoading();

        /**
         * Sets pull to refresh disabled/enabled.
         *
         * @param disabled true if pull to refresh should be disabled
         */
        void setPullToRefreshDisabled(boolean disabled);

        void showLoadingIndicator();

        /**
         * Shows loaded startup data.
         *
         * @param configData loaded configuration data
         * @param config     app configuration response
         */
        void showStartupData(AppConfigManager.ConfigData configData, AppConfigResponse config);

        /**
         * Receives failures of updateCentralisedLoggingConfig through LoggingConfigErrorConsumer.
         */
        void showError(Throwable error);

        /**
         * Called inside the config stream's flatMap, before observeOn(mainThread), so it may run
         * off the main thread.
         */
        void showAppConfig(AppConfigResponse config);

        /**
         * Receives contextual help load failures through ConfigErrorConsumer.
         */
        void showTranslationError(Throwable throwable);

        /**
         * Called only when update info was actually fetched and succeeded; not when the stored
         * version matches or the request fails.
         */
        void showAppUpdate(AppUpdateInfo updateInfo);

        void showContent();

        /**
         * Shows contextual help
         *
         * @param response contextual help response
         */
        void showContextualHelp(ContextualHelpResponse response);

        /**
         * Shows languages settings
         *
         * @param settings languages supported by the app
         */
        void showLanguageSettings(ISupportedLanguagesSettings settings);

        /**
         * Transformer passed on when the streamed configuration is requested.
         *
         * @return transformer for the streamed configuration
         */
        BindingTransformer<StreamData<AppConfigManager.ConfigData>> observeStreamData();

        /**
         * Transformer composed onto the loaded configuration pair.
         *
         * @return transformer for the configuration pair
         */
        BindingTransformer<Pair<AppConfigManager.ConfigData, AppConfigResponse>> observeConfig();

        /**
         * Read each time translations are streamed and passed to getStreamConfig.
         */
        boolean isAuthenticated();
    }

    /**
     * Interactor side of the startup contract; every load method delivers its results to the view
     * on the main thread.
     */
    public interface StartupPresenter extends BaseInteractor<StartupView> {

        /**
         * Checks if cached translations are present.
         *
         * @return true if cached translations are present
         */
        boolean hasCachedTranslations();

        /**
         * Init loading of startup data.
         */
        void loadStartupData();

        boolean isAuthDeepLink2(Intent intent);

        boolean isDeepLink2(Intent intent);

        boolean isDeepLinkFromWithinApp2(Intent intent);

        void loadContextualHelp();

        Class<?> provideDeepLinkClass2();

        boolean isConfigLoaded();

        /**
         * The value is not used for any request; it is only echoed back to showElapsedTime.
         */
        void fetchAuthToken(long tickCountMillis);

        void updateCentralisedLoggingConfig(long tickCountMillis);

        /**
         * The implementation treats this as a version and passes it to updateTranslationDiffs.
         */
        void updateTranslations(int count);
    }

    public interface ShortcutView extends MvpRouter {

        void showShortcuts(List<Consent2> shortcutList);

        void showRecentShortcuts(List<Consent2> recentShortcutList);

        void showFavourites(List<Consent2> favouriteList);

        Intent buildShortcutIntent(ShortcutMenuItem item);

        void openScreen(Intent intent, Class<?> callerClass);

        void openScreenAndFinish(Intent intent, Class<?> callerClass);

        void showNotification(PendingIntent intent);

        BaseDialogFragment createInfoDialog(String title, String description, String buttonTitle, boolean cancelable);

        BaseDialogFragment createProgressDialog(String loadingMsg);

        void showLoadingIndicator();

        void hideLoadingIndicator();

        void dismissDialog();

    }
}
