/*
 * A static helper that writes the LiveChatBuilder into an OAChatWrapperActivity's mLiveChatBuilder
 * field, replacing whatever it held before.
 */
package app.core;

import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

public final class OAChatWrapperActivityMembersInjector implements MembersInjector<OAChatWrapperActivity> {
    public static void injectLiveChatBuilder(OAChatWrapperActivity instance,
            LiveChatBuilder liveChatBuilder) {
        instance.mLiveChatBuilder = liveChatBuilder;
    }
}
