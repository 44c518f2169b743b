/*
 * Static helpers for a LiveChatWidget that each write one dependency into a field: the
 * ApiClientFactory into iEnvironment, the ChatLauncher into mBuilder, plus the analytics and
 * chat-session trackers. No call reads another's field, so their order does not matter.
 */
package app.core;

import com.meldalio.oneapp.livechat.components.livechatwidget.LiveChatWidget;

public final class LiveChatWidgetMembersInjector implements MembersInjector<LiveChatWidget> {
    public static void injectIEnvironment(LiveChatWidget instance, ApiClientFactory iEnvironment) {
        instance.iEnvironment = iEnvironment;
    }

    public static void injectBuilder(LiveChatWidget instance, ChatLauncher builder) {
        instance.mBuilder = builder;
    }

    public static void injectAnalyticsUtil(LiveChatWidget instance, AnalyticsTracker analyticsUtil) {
        instance.analyticsUtil = analyticsUtil;
    }

    public static void injectLiveChatService(LiveChatWidget instance,
            ChatSessionTracker liveChatService) {
        instance.liveChatService = liveChatService;
    }
}
