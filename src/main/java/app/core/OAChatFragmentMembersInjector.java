/*
 * Static helpers that each write one dependency into an OAChatFragment: the LiveChatBuilder, the
 * CoreDataManager and the AlertManager, plus a ChatSession stored in the mOAChatManager field. No
 * helper reads another's field, so they can run in any order, and each call overwrites the earlier
 * value.
 */
package app.core;

import com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment;

public final class OAChatFragmentMembersInjector implements MembersInjector<OAChatFragment> {
    public static void injectLiveChatBuilder(OAChatFragment instance,
            LiveChatBuilder liveChatBuilder) {
        instance.mLiveChatBuilder = liveChatBuilder;
    }

    public static void injectCoreDataManager(OAChatFragment instance,
            CoreDataManager coreDataManager) {
        instance.mCoreDataManager = coreDataManager;
    }

    public static void injectAlertManager(OAChatFragment instance, AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }

    public static void injectOAChatManager(OAChatFragment instance, ChatSession oAChatManager) {
        instance.mOAChatManager = oAChatManager;
    }
}
