/*
 * Static helpers that each write one dependency into a field of an EvdeDexChatFragment. No call
 * reads another's field, so they may run in any order, and repeating a call replaces the stored
 * value.
 */
package app.core;

import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.EvdeDexChatFragment;

public final class EvdeDexChatFragmentMembersInjector implements MembersInjector<EvdeDexChatFragment> {
    public static void injectLiveChatBuilder(EvdeDexChatFragment instance,
            LiveChatBuilder liveChatBuilder) {
        instance.mLiveChatBuilder = liveChatBuilder;
    }

    public static void injectAnalyticsUtil(EvdeDexChatFragment instance,
            AnalyticsTracker analyticsUtil) {
        instance.analyticsUtil = analyticsUtil;
    }

    public static void injectLiveChatService(EvdeDexChatFragment instance,
            ChatSessionTracker liveChatService) {
        instance.liveChatService = liveChatService;
    }
}
