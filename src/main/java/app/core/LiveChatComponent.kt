/*
 * Declares the dependency graph entry points for the live chat screens. The inject methods each
 * take one activity, fragment or widget instance. The three getters hand out shared objects
 * directly: the events receiver, the ChatPreferences, and a NotificationHelper, which
 * getChatSettingsView returns despite its name. Callers of the chat screens need no further setup
 * from this interface beyond these calls.
 */
package app.core

import com.meldalio.oneapp.livechat.components.imageviewer.ImageViewerActivity
import com.meldalio.oneapp.livechat.components.imageviewer.pagerview.PagerViewFragment
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.EvdeDexChatFragment
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersonchatwrapper.EvdeDexChatWrapperActivity
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersoneventsreceiver.EvdeDexEventsReceiver
import com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity
import com.meldalio.oneapp.livechat.components.livechatwidget.LiveChatWidget
import com.meldalio.oneapp.livechat.components.webchat.WebChatFragment

/**
 * Dependency injection component of the live chat screens: injection methods and provided objects.
 */
internal interface LiveChatComponent {
    fun injectEvdeDexChatWrapper(activity: EvdeDexChatWrapperActivity)
    fun injectOAChatWrapper(activity: OAChatWrapperActivity)
    fun injectOAChatFragment(fragment: OAChatFragment)
    fun injectEvdeDexChat(fragment: EvdeDexChatFragment)
    fun injectWebChatFragment(fragment: WebChatFragment)
    fun injectPagerView(fragment: PagerViewFragment)
    fun injectImageViewer(activity: ImageViewerActivity)
    fun injectLiveChatWidget(widget: LiveChatWidget)
    /**
     * The fragment type is written with its full package path because ChatFragment is not imported
     * here.
     */
    fun inject(fragment: com.meldalio.oneapp.livechat.components.livechat.genesyschat.fragment.ChatFragment)

    fun getEventsReceiver(): EvdeDexEventsReceiver
    fun getChatConfig(): ChatPreferences
    fun getChatSettingsView(): NotificationHelper
}
