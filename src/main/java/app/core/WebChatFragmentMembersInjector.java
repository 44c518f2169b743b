/*
 * Static helpers that each write one dependency into a WebChatFragment: the LiveChatBuilder into
 * mBuilder, the Navigator into sessionVariables, the analytics tracker into mAnalyticsUtil and a
 * Gson into mGson. No call reads another's field, so their order does not matter.
 */
package app.core;

import com.google.gson.Gson;
import com.meldalio.oneapp.livechat.components.webchat.WebChatFragment;

public final class WebChatFragmentMembersInjector implements MembersInjector<WebChatFragment> {
    public static void injectBuilder(WebChatFragment instance, LiveChatBuilder builder) {
        instance.mBuilder = builder;
    }

    public static void injectSessionVariables(WebChatFragment instance,
            Navigator sessionVariables) {
        instance.sessionVariables = sessionVariables;
    }

    public static void injectAnalyticsUtil(WebChatFragment instance,
            AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }

    public static void injectGson(WebChatFragment instance, Gson gson) {
        instance.mGson = gson;
    }
}
