package app.core;

import android.app.Application;

import com.google.gson.Gson;
import com.meldalio.oneapp.commons.oachat.core.Preferences;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersoneventsreceiver.EvdeDexEventsReceiver;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import dagger.Lazy;

/**
 * The live chat's objects that the component hands out (LiveChatComponent): the chat builder
 * (LiveChatBuilder), its notification helper and the availability of
 * the chat that the CMS configures: the EvdeDex chat, else the REST + CometD chat of the
 * component's session (GenesysChatSession for the CMS's genesys section, else OAChatSession for
 * its avaya section), whose type is the session's.
 */
final class LiveChatModule {

    final ChatPreferences chatPreferences;
    final AuthParamsBuilder authParamsBuilder;
    ChatSessionTracker tracker;
    final LiveChatBuilder builder;
    final EvdeDexEventsReceiver eventsReceiver = new EvdeDexEventsReceiver();
    NotificationHelper notificationHelper;

    LiveChatModule(Application app, IHelpAndSupportSettingsProvider settings, LanguageService languageService,
            ApiClientFactory environment, RemoteApi.ApiResponseHandler responseHandler, Gson gson,
            BundleService bundleService, FeatureManager featureManager, AnalyticsTracker analytics,
            ProfileService profiles, IServiceModelStream serviceModelStream, Lazy<HomeBuilder> home,
            IntentFactory launcher, Lazy<ChatSession> session, PhoneNumberTool phoneNumberTool) {
        chatPreferences = new ChatPreferences(new Prefs(app, "live_chat"), new AppVersionProvider(app.getPackageName()));
        authParamsBuilder = new AuthParamsBuilder(chatPreferences, () -> settings, () -> bundleService);
        Lazy<NotificationHelper> notifications = () -> notificationHelper;
        builder = new LiveChatBuilder(() -> tracker, profiles, serviceModelStream, languageService, () -> launcher, home,
                settings, environment, Preferences.Companion.getInstance(app), session, new DateFormatUtil(languageService),
                new ConnectivityUtil(app), new EventBus(), phoneNumberTool, authParamsBuilder, () -> analytics,
                new ChatSessionHandler(new Prefs(app, "live_chat_session")), featureManager,
                lazyChatClient(session), () -> bundleService, new FeatureToggle(), new NetworkStateHelper(app),
                new PreChatSurveyDataSource(environment, responseHandler, gson), notifications);
        notificationHelper = new NotificationHelper(app, chatPreferences, languageService, builder, authParamsBuilder,
                new NotificationChannelHelper(app));
        // The chat type is that of the component's session (the chat that the CMS names).
        ChatLauncher.ChatType type = ChatLauncher.ChatType.GENESYS.getType().equals(session.get().getSessionId())
                ? ChatLauncher.ChatType.GENESYS : ChatLauncher.ChatType.AVAYA;
        tracker = isEvdeDexChat(settings) ? new EvdeDexChatService(app, () -> settings, ChatLauncher.ChatType.EVDEDEX,
                notificationHelper, chatPreferences)
                : new LiveChatPushHandler(app, () -> settings, type, notificationHelper, session, new PushSettings());
    }

    /** Whether the CMS names the EvdeDex chat: its evdedex section (whose getter throws without one) names an account. */
    private static boolean isEvdeDexChat(IHelpAndSupportSettingsProvider settings) {
        try {
            return !android.text.TextUtils.isEmpty(settings.getHelpAndSupportSettings().getLiveChat().getEvdeDexDetails().getEvdeDexAccountId());
        } catch (NullPointerException noSection) {
            return false;
        }
    }

    /**
     * The session's chat client, taken from the session when first called: the session makes its
     * client only for a chat that the CMS configures.
     */
    private static com.meldalio.oneapp.commons.oachat.platform.IChatHandler lazyChatClient(Lazy<ChatSession> session) {
        return (com.meldalio.oneapp.commons.oachat.platform.IChatHandler) java.lang.reflect.Proxy.newProxyInstance(
                LiveChatModule.class.getClassLoader(),
                new Class<?>[] {com.meldalio.oneapp.commons.oachat.platform.IChatHandler.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(session.get().getChatClient(), args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
