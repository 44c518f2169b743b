package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.notificationinterface.INotificationSettings;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import androidx.core.app.TaskStackBuilder;

import dagger.Lazy;

/**
 * The home area's objects, made once by the component: the home screen's builder (HomeNavigator)
 * with the menu, notification and tab parts it hands to the home screen.
 */
public final class HomeComponents {

    public final MenuEventEmitter menuEventEmitter = new MenuEventEmitter();
    public final MenuDataManager menuDataManager = new MenuDataManager();
    public final NotificationDataManager notificationDataManager;
    public final HomeNavigator homeNavigator;
    /** The clients of the banner and the campaign backends (the home cards' banners). */
    public final BannerApiService bannerApiService;
    public final CampaignApiService campaignApiService;
    /** The overview's campaigns: fetched from the banner backend, handed out as containers by kind. */
    public final CampaignBannerManager campaignBannerManager;
    /** The campaign views of the overview's banner slots and the offer-upgrade screens. */
    public final BannerBuilder bannerBuilder;
    public final BannerAnalyticsTool bannerAnalyticsTool;

    /**
     * @param missing a builder of an area that is not in the build: asking for it fails, naming it
     */
    public HomeComponents(final Application application, ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler,
                          NetworkSettings cmsDataManager, LanguageService languageService, AnalyticsTracker analyticsTracker,
                          SessionManager sessionManager, IDeepLinkManager deepLinkManager, Gson gson,
                          final IGlobalSettingsProvider globalSettingsProvider, IServiceCmsSettingsProvider serviceSettingsProvider,
                          Lazy<ContextualHelpSheetFactory> contextualHelpSheetFactory, Lazy<BillingNavigator> billingNavigator,
                          Lazy<SettingBuilder> settingBuilder, MissingArea missing) {
        notificationDataManager = new NotificationDataManager(apiClientFactory, responseHandler);
        bannerApiService = new BannerApiService(apiClientFactory, responseHandler);
        campaignApiService = new CampaignApiService(apiClientFactory, responseHandler);
        AppSettings campaignPreferences = new AppSettings();
        campaignPreferences.preferences = new FeatureManager.Store(application.getSharedPreferences("campaign_ab_tests", Context.MODE_PRIVATE));
        // The campaigns come from the source that the CMS's campaign settings name (the BFF when they name none).
        campaignBannerManager = new CampaignBannerManager(new PreferencesStore(application, gson, "overview"), bannerApiService,
                campaignApiService, gson, () -> () -> true, null,
                new com.meldalio.oneapp.cms.data.provider.CampaignSettingsProvider(cmsDataManager), null, globalSettingsProvider, campaignPreferences,
                new AbTestTracker(), new Navigator());
        // The CMS names no notification settings: the marketing messages are not counted.
        final INotificationSettings notificationSettings = () -> false;
        homeNavigator = new HomeNavigator(missing.lazy("The home modules"), billingNavigator, missing.lazy("The menu"), settingBuilder,
                missing.lazy("Top-up"), missing.lazy("Consents"), missing.lazy("Services"), missing.lazy("Home gateway"),
                missing.lazy("Notifications"), menuEventEmitter, cmsDataManager, missing.lazy("Help and support"), sessionManager,
                contextualHelpSheetFactory, menuDataManager, new Navigator(), analyticsTracker, notificationDataManager, null,
                () -> notificationSettings, gson, null, missing.lazy("Live chat"), missing.lazy("Loyalty"), deepLinkManager,
                () -> globalSettingsProvider, languageService, null, missing.lazy("Screens by intent"), null,
                new DateFormatUtil(languageService), apiClientFactory, null, serviceSettingsProvider);
        // The app holds no profile service, payment settings, service stream or consent routes: the
        // campaign views and offer screens use none of them but the campaign action's profile id.
        bannerBuilder = new BannerBuilder(campaignBannerManager, null, gson, null, homeNavigator, languageService, null,
                () -> () -> true, null, missing.lazy("Services"), analyticsTracker, serviceSettingsProvider);
        bannerAnalyticsTool = new BannerAnalyticsTool(analyticsTracker);
        homeNavigator.logout = () -> application.startActivity(new Intent(application,
                com.meldalio.oneapp.auth.components.logout.LogoutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The home screen's intents as the sign-in's route: from a notification of a closed app, the
     * launcher opens first.
     */
    public IntentFactory homeIntents(final LauncherBuilder launcherBuilder) {
        return new IntentFactory() {
            @Override
            public Intent getLaunchIntent(Context context) {
                return homeNavigator.getHomeIntent(context);
            }

            @Override
            public TaskStackBuilder getNotificationState(Context context, boolean isClosed) {
                TaskStackBuilder stack = TaskStackBuilder.create(context);
                if (isClosed) {
                    stack.addNextIntent(launcherBuilder.createLauncherIntent(context));
                }
                return stack.addNextIntent(getLaunchIntent(context));
            }
        };
    }

    /** Hands out the builders of the areas that are not in the build. */
    public interface MissingArea {
        <T> Lazy<T> lazy(String what);
    }
}
