/*
 * Hosts the EvdeDex chat screen. It injects its dependencies, builds a presenter from a chat
 * router and the builder's session store, fills a live-chat toolbar with the agent's name and
 * image, and places an EvdeDexChatFragment in the chat container. The fragment reports back
 * through a ChatViewCallbacks object that writes to the toolbar, and the fragment's enabled state
 * decides whether back navigation goes ahead. Screen logging sends analytics that tell entries
 * from a push notification apart from entries from the help section.
 */
package com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersonchatwrapper

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.toolbar.LiveChatToolbar
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.EvdeDexChatFragment
import app.core.AgentChatContract
import app.core.AgentInfoPresenter
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.AppResourceIds
import app.core.ChatRouterImpl
import app.core.ChatSessionTracker
import app.core.ChatStatusListener
import app.core.ChatViewCallbacks
import app.core.CoreResourceIds
import javax.inject.Inject
import app.core.LiveChatBuilder
import app.core.LiveChatComponent
import app.core.ServiceLocator
import app.core.SharedElementOptions

class EvdeDexChatWrapperActivity : BaseActivity<AgentChatContract.ChatView>(), AgentChatContract.ChatScreen {

    @Inject
    internal lateinit var liveChatService: ChatSessionTracker
    @Inject
    internal lateinit var analyticsUtil: AnalyticsTracker
    @Inject
    internal lateinit var mLiveChatBuilder: LiveChatBuilder

    private var toolbar: LiveChatToolbar? = null
    /**
     * Kept as its ChatStatusListener view so onBackPressed can read isEnabled; it stays null until
     * onCreate creates the fragment.
     */
    private var chatFragment: ChatStatusListener? = null

    public override fun setView() {
        setContentView(AppResourceIds.layout.evdedexChatWrapper)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as LiveChatComponent).injectEvdeDexChatWrapper(this)
        // The injection on the previous line must come first, since mLiveChatBuilder is lateinit
        // and reading it before assignment throws.
        val mChatRouter: AgentChatContract.ChatRouter = ChatRouterImpl(getViewContext(), mLiveChatBuilder)
        setPresenter(AgentInfoPresenter(this, mChatRouter, mLiveChatBuilder.sessionStore))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val temp = getToolbar()
        // Any other toolbar type leaves this null, so the setup below and the fragment's toolbar
        // callbacks all do nothing.
        toolbar = if (temp is LiveChatToolbar) temp else null
        toolbar?.run {
            agentImageClickListener = View.OnClickListener {
                // Tapping the agent image asks the presenter to refresh.
                mPresenter.refresh()
            }
            setTitle(mPresenter.agentName)
            setAgentImage(mPresenter.imageUrl, this@EvdeDexChatWrapperActivity)
        }
        val fragment = EvdeDexChatFragment()
        chatFragment = fragment.apply { handleEvent(object : ChatViewCallbacks {
            override fun setLoading(enabled: Boolean) {
            }

            override fun showMessage(message: CharSequence) {
                toolbar?.setTitle(message)
            }

            override fun showError(message: String) {
                toolbar?.setAgentImage(message, this@EvdeDexChatWrapperActivity)
            }

            override fun runOnUiThread(callback: Runnable) {
            }
        }) }

        supportFragmentManager.beginTransaction().run {
            // The fragment is added with no tag, and commit schedules the transaction rather than
            // running it at once.
            add(AppResourceIds.id.chatContainer, fragment, null)
            commit()
        }
    }

    override fun onBackPressed() {
        // Back is only handled while the fragment reports itself enabled. If it is disabled or not
        // yet set, the press is swallowed and the activity stays open.
        if (chatFragment?.isEnabled == true) {
            super.onBackPressed()
        }
    }

    /**
     * Shared-element transition options keyed to the agent image, or null when there is no
     * live-chat toolbar.
     */
    override val arguments: Bundle? get() = toolbar?.run {
        // Falls back to "image" when the agent image has no transition name, so the shared-element
        // pair always has a name.
        val transitionName = findViewById<ImageView>(CoreResourceIds.id.image_agent).transitionName.let { if (it.isNullOrEmpty()) "image" else it }
        SharedElementOptions.create(this@EvdeDexChatWrapperActivity, findViewById<ImageView>(CoreResourceIds.id.image_agent) as View, transitionName).toBundle()
    }

    override fun logScreenName() {
        super.logScreenName()
        // An entry from a notification logs two events: chat_push_notification_clicked first, then
        // chat_page_opened labelled "Entered from Push Notification". Any other entry logs only
        // chat_page_opened with "Entered from Help section".
        if (intent.getBooleanExtra("notification_extra", false)) {
            val event = AnalyticsEvent.create()
            event.params["chatVendor"] = liveChatService.getChatType().analyticsString
            analyticsUtil.track("chat_push_notification_clicked", event)
        }

        val event = AnalyticsEvent.create()
        event.params["chatVendor"] = liveChatService.getChatType().analyticsString
        event.params["label"] = if (intent.getBooleanExtra("notification_extra", false)) "Entered from Push Notification" else "Entered from Help section"
        analyticsUtil.track("chat_page_opened", event)
    }
}
