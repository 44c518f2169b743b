/*
 * Static helpers that write the LiveChatBuilder and the AlertManager into a PagerViewFragment.
 * Each call sets one field and neither reads the other, so their order is free.
 */
package app.core;

import com.meldalio.oneapp.livechat.components.imageviewer.pagerview.PagerViewFragment;

public final class PagerViewFragmentMembersInjector implements MembersInjector<PagerViewFragment> {
    public static void injectLiveChatBuilder(PagerViewFragment instance, LiveChatBuilder liveChatBuilder) {
        instance.mLiveChatBuilder = liveChatBuilder;
    }

    public static void injectAlertManager(PagerViewFragment instance, AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }
}
