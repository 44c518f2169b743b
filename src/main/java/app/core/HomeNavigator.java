package app.core;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.menuinterface.cms.IMenuBuilder;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;
import com.meldalio.oneapp.notificationinterface.INotificationDataManager;
import com.meldalio.oneapp.notificationinterface.INotificationModelStream;
import com.meldalio.oneapp.notificationinterface.INotificationSettingsProvider;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import dagger.Lazy;

public final class HomeNavigator implements HomeBuilder {
    public SessionManager sessionManager;
    public PreferencesStore preferencesStore;
    public Navigator navigator;
    public ShortcutTracker shortcutTracker;
    public AnalyticsTracker analyticsTracker;
    public IDeepLinkManager deepLinkManager;
    public ApiClientFactory apiClientFactory;
    public DateFormatUtil dateFormatUtil;
    public LanguageService languageService;
    public UserCredentialsStore userCredentialsStore;
    public ConsentSettingsLoader consentSettingsLoader;
    Gson gson;
    Lazy<IHomeGatewayBuilder> homeGatewayBuilderLazy;
    public Lazy<IntentFactory> intentFactoryLazy;

    public ICmsDataManager cmsDataManager;

    public final IServiceCmsSettingsProvider serviceCmsSettingsProvider;

    public IMenuDataManager menuDataManager;

    public IMenuEventEmitter menuEventEmitter;

    public INotificationDataManager notificationDataManager;

    public INotificationModelStream notificationModelStream;

    public INotificationSettingsProvider notificationSettingsProvider;

    public Lazy<BillingNavigator> billingNavigatorLazy;
    public Lazy<ChatSessionTracker> chatSessionTrackerLazy;
    public Lazy<ContextualHelpSheetFactory> contextualHelpSheetFactoryLazy;
    public Lazy<ConsentRouterFactory> consentRouterFactoryLazy;
    public Lazy<HomeModuleProvider> homeModuleProviderLazy;
    public Lazy<LoyaltyNavigator> loyaltyNavigatorLazy;
    public Lazy<IGlobalSettingsProvider> globalSettingsProviderLazy;
    public Lazy<IMenuBuilder> menuBuilderLazy;
    public Lazy<INotificationBuilder> notificationBuilderLazy;
    public Lazy<IHelpAndSupportBuilder> helpAndSupportBuilderLazy;
    public Lazy<IServiceBuilder> serviceNavigatorLazy;
    public Lazy<SettingBuilder> settingBuilderLazy;
    public Lazy<TopUpScreens> topUpScreensLazy;

    /** The cards of the overview dashboard, in their order; each area adds its own. */
    public final java.util.List<DashboardCardFactory> dashboardCards = new java.util.ArrayList<>();

    /** Opens the log-out screen (the home screen's logout), which signs the user out. */
    public Runnable logout;

    public HomeNavigator(Lazy<HomeModuleProvider> homeModuleProviderLazy, Lazy<BillingNavigator> billingNavigatorLazy, Lazy<IMenuBuilder> iMenuBuilderLazy, Lazy<SettingBuilder> settingBuilderLazy, Lazy<TopUpScreens> topUpScreensLazy, Lazy<ConsentRouterFactory> consentRouterFactoryLazy, Lazy<IServiceBuilder> serviceNavigatorLazy, Lazy<IHomeGatewayBuilder> iGatewayBuilderLazy, Lazy<INotificationBuilder> iNotificationBuilderLazy, IMenuEventEmitter iMenuEventEmitter, ICmsDataManager iCmsDataManager, Lazy<IHelpAndSupportBuilder> helpAndSupportBuilderLazy, SessionManager sessionManager, Lazy<ContextualHelpSheetFactory> contextualHelpSheetFactoryLazy, IMenuDataManager iMenuDataManager, Navigator navigator, AnalyticsTracker analyticsTracker, INotificationDataManager iNotificationDataManager, INotificationModelStream iNotificationModelStream, INotificationSettingsProvider iNotificationSettingsProvider, Gson gson, ShortcutTracker shortcutTracker, Lazy<ChatSessionTracker> chatSessionTrackerLazy, Lazy<LoyaltyNavigator> loyaltyNavigatorLazy, IDeepLinkManager deepLinkManager, Lazy <IGlobalSettingsProvider> globalSettingsProviderLazy, LanguageService languageService, UserCredentialsStore userCredentialsStore, Lazy<IntentFactory> intentFactoryLazy, ConsentSettingsLoader consentSettingsLoader, DateFormatUtil dateFormatUtil, ApiClientFactory apiClientFactory, PreferencesStore preferencesStore, IServiceCmsSettingsProvider serviceCmsSettingsProvider) {
        this.homeModuleProviderLazy = homeModuleProviderLazy;
        this.billingNavigatorLazy = billingNavigatorLazy;
        this.menuBuilderLazy = iMenuBuilderLazy;
        this.settingBuilderLazy = settingBuilderLazy;
        this.topUpScreensLazy = topUpScreensLazy;
        this.consentRouterFactoryLazy = consentRouterFactoryLazy;
        this.serviceNavigatorLazy = serviceNavigatorLazy;
        this.homeGatewayBuilderLazy = iGatewayBuilderLazy;
        this.menuEventEmitter = iMenuEventEmitter;
        this.notificationBuilderLazy = iNotificationBuilderLazy;
        this.cmsDataManager = iCmsDataManager;
        this.helpAndSupportBuilderLazy = helpAndSupportBuilderLazy;
        this.sessionManager = sessionManager;
        this.contextualHelpSheetFactoryLazy = contextualHelpSheetFactoryLazy;
        this.menuDataManager = iMenuDataManager;
        this.navigator = navigator;
        this.analyticsTracker = analyticsTracker;
        this.notificationDataManager = iNotificationDataManager;
        this.notificationModelStream = iNotificationModelStream;
        this.notificationSettingsProvider = iNotificationSettingsProvider;
        this.gson = gson;
        this.shortcutTracker = shortcutTracker;
        this.chatSessionTrackerLazy = chatSessionTrackerLazy;
        this.loyaltyNavigatorLazy = loyaltyNavigatorLazy;
        this.deepLinkManager = deepLinkManager;
        this.globalSettingsProviderLazy = globalSettingsProviderLazy;
        this.languageService = languageService;
        this.userCredentialsStore = userCredentialsStore;
        this.intentFactoryLazy = intentFactoryLazy;
        this.consentSettingsLoader = consentSettingsLoader;
        this.dateFormatUtil = dateFormatUtil;
        this.apiClientFactory = apiClientFactory;
        this.preferencesStore = preferencesStore;
        this.serviceCmsSettingsProvider = serviceCmsSettingsProvider;
    }

    @Override
    public final Intent getHomeIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(268468224);
        return intent;
    }

    @Override
    public final Intent getBillsIntentWithFlag(Context context, boolean keepTask) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!keepTask) {
            intent.addFlags(268468224);
        }
        this.menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.BILLS));
        return intent;
    }

    @Override
    public final Intent getBillsIntent(Context context) {
        return getBillsIntentWithFlag(context, false);
    }

    @Override
    public final Intent getSettingsIntentWithFlag(Context context, boolean keepTask) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!keepTask) {
            intent.addFlags(268468224);
        }
        this.menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.SETTINGS));
        return intent;
    }

    @Override
    public final Intent getSettingsIntent(Context context) {
        return getSettingsIntentWithFlag(context, false);
    }

    @Override
    public final Intent getTopupIntentWithFlag(Context context, boolean keepTask) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!keepTask) {
            intent.addFlags(268468224);
        }
        this.menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.TOPUP));
        return intent;
    }

    @Override
    public final Intent getTopupIntent(Context context) {
        return getTopupIntentWithFlag(context, false);
    }

    @Override
    public final Intent getOverviewIntent(Context context) {
        return getOverviewIntentWithFlag(context, false);
    }

    @Override
    public final Intent getOverviewIntentWithFlag(Context context, boolean keepTask) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!keepTask) {
            intent.addFlags(268468224);
        }
        this.menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.OVERVIEW));
        return intent;
    }

    @Override
    public final Intent getLoyaltyIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(268468224);
        this.menuEventEmitter.emitAlternativeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.LOYALTY));
        return intent;
    }

    @Override
    public final Intent getHelpIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(268468224);
        this.menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.HELP));
        return intent;
    }

    @Override
    public final Intent getMoreIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(268468224);
        this.menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.MORE));
        return intent;
    }

    public static void bindPresenter(HomeWidgetContract.WidgetView view) {
        view.setPresenter(new HomeWidgetPresenter(view, new HomeWidgetInteractor(), new HomeWidgetRouter(view.getViewContext())));
    }

    @Override
    public final Intent getHomeIntentAlt(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(268468224);
        return intent;
    }

    @Override
    public final Intent getHomeIntentPlain(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(268468224);
        return intent;
    }

    @Override
    public final Intent getShortcutIntent(ShortcutMenuItem shortcutMenuItem) {
        Intent intent = DeepLinkIntentBuilder.fromUrl(shortcutMenuItem.getMenuItem().getDeeplinkUrl());
        intent.putExtra("DeepLinkHelper.Param.IsDeeplinkFromApp", false);
        intent.putExtra("AppShortcut", gson.toJson(shortcutMenuItem));
        intent.setFlags(268468224);
        return intent;
    }

    @Override
    public final Intent getHomeIntentWithFlag(Context context, boolean keepTask) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!keepTask) {
            intent.addFlags(268468224);
        }
        return intent;
    }
}
