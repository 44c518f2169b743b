/*
 * Static helpers that each write one dependency into a field of an EvdeDexChatWrapperActivity: the
 * LiveChatBuilder, the analytics tracker and the chat-session tracker. No call reads another's
 * field, so their order does not matter.
 */
package app.core;

import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersonchatwrapper.EvdeDexChatWrapperActivity;

public final class EvdeDexChatWrapperActivityMembersInjector implements MembersInjector<EvdeDexChatWrapperActivity> {
    public static void injectLiveChatBuilder(EvdeDexChatWrapperActivity instance,
            LiveChatBuilder liveChatBuilder) {
        instance.mLiveChatBuilder = liveChatBuilder;
    }

    public static void injectAnalyticsUtil(EvdeDexChatWrapperActivity instance,
            AnalyticsTracker analyticsUtil) {
        instance.analyticsUtil = analyticsUtil;
    }

    public static void injectLiveChatService(EvdeDexChatWrapperActivity instance,
            ChatSessionTracker liveChatService) {
        instance.liveChatService = liveChatService;
    }
}
