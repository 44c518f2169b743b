/*
 * A static helper that writes the LiveChatBuilder into an ImageViewerActivity's mLiveChatBuilder
 * field, replacing any earlier value.
 */
package app.core;

import com.meldalio.oneapp.livechat.components.imageviewer.ImageViewerActivity;

public final class ImageViewerMembersInjector implements MembersInjector<ImageViewerActivity> {
    public static void injectLiveChatBuilder(ImageViewerActivity instance, LiveChatBuilder liveChatBuilder) {
        instance.mLiveChatBuilder = liveChatBuilder;
    }
}
