/*
 * Hosts a chat conversation from the messaging library inside a bottom sheet, as a child
 * ConversationFragment kept in contentFragment. initPresenter injects dependencies and builds an
 * EvdeDexChatPresenter from them. The presenter then drives this fragment through the ChatRouter
 * and ChatStatusListener methods, which attach the conversation, switch between it and a progress
 * view, update the toolbar and send analytics events tagged with the chat vendor. Navigation
 * clicks, dismissal and isEnabled all offer the back press to the conversation first, so the sheet
 * closes only when the conversation does not consume it.
 */
package com.meldalio.oneapp.livechat.components.livechat.livepersonchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import app.core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.AppResourceIds.LayoutIds
import app.core.AppResourceIds.ViewIds
import app.core.BottomSheetFragment
import app.core.LiveChatBuilder
import app.core.ChatSessionTracker
import app.core.ChatStatusListener
import app.core.ChatViewCallbacks
import javax.inject.Inject
import app.core.LiveChatComponent
import app.core.LiveChatContract.ChatConversationView
import app.core.LiveChatContract.ChatFragmentFactory
import app.core.LiveChatContract.ChatInteractor
import app.core.LiveChatContract.ChatRouter
import app.core.EvdeDexChatPresenter
import app.core.EvdeDexFragmentFactory
import app.core.EvdeDexProfilePresenter
import app.core.CoreScreenResourceIds
import app.core.ServiceLocator
import app.core.TextViewUtils

class EvdeDexChatFragment : BottomSheetFragment<ChatConversationView>(),
        ChatRouter, ChatStatusListener {

    @Inject
    lateinit var liveChatService: ChatSessionTracker

    @Inject
    lateinit var mLiveChatBuilder: LiveChatBuilder

    @Inject
    lateinit var analyticsUtil: AnalyticsTracker

    /**
     * Set only by handleEvent; until then, or after null is passed in, every toolbarView?. call
     * does nothing.
     */
    private var toolbarView: ChatViewCallbacks? = null

    /**
     * Set by closeChat and read by onResume and the back handling; it stays null until closeChat
     * first runs.
     */
    var contentFragment: ConversationFragment? = null

    override fun initPresenter() {
        (ServiceLocator.getComponent() as LiveChatComponent).injectEvdeDexChat(this)
        setPresenter(EvdeDexChatPresenter(this,
                createFragmentFactory(),
                createChatInteractor(),
                mLiveChatBuilder.sessionStore,
                mLiveChatBuilder.helpAndSupportSettingsProvider.helpAndSupportSettings,
                mLiveChatBuilder.preferences,
                mLiveChatBuilder.inflightStateStore))
    }

    private fun createChatInteractor(): ChatInteractor = EvdeDexProfilePresenter(
            mLiveChatBuilder.flowNavigator,
            mLiveChatBuilder.serviceModelStream)


    private fun createFragmentFactory(): ChatFragmentFactory = EvdeDexFragmentFactory(viewContext)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.evdeDexChat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, this defaults to false and hides the toolbar;
        // the title below is still set on the hidden toolbar.
        val showToolbar = arguments?.getBoolean("EvdeDexChatContract.Args.showToolbar") ?: false
        (requireView().findViewById(ViewIds.toolbar_bottom_sheet) as AppFullBottomSheetToolbar).visibility = if (showToolbar) View.VISIBLE else View.GONE
        val toolbar = requireView().findViewById(ViewIds.toolbar_bottom_sheet) as AppFullBottomSheetToolbar
        TextViewUtils.setText(toolbar.findViewById(CoreScreenResourceIds.CoreViewIds.toolbar_title) as SingleLineTextView, mPresenter.getTitle())
        toolbar.requestLayout()
        toolbarView?.showMessage(mPresenter.getTitle())
    }


    override fun closeChat() {
        // Reuses a conversation already registered under "ContentFragmentTag", so a recreated view
        // does not get a second one; otherwise a new one comes from the presenter.
        var fragment = childFragmentManager.findFragmentByTag("ContentFragmentTag")
        if (fragment == null || fragment !is ConversationFragment) {
            fragment = mPresenter.getFragment() as ConversationFragment
            // The transaction is committed only while this fragment is added and not detached, but
            // the fragment is stored in contentFragment either way.
            if (isAdded && !isDetached) {
                childFragmentManager.beginTransaction().replace(ViewIds.fragment_container, fragment, "ContentFragmentTag").commit()
            }
        } else {
            // An existing conversation is re-added only when it has been detached; one that is
            // still attached is left as it is.
            if (fragment.isDetached && isAdded && !isDetached) {
                childFragmentManager.beginTransaction().replace(ViewIds.fragment_container, fragment, "ContentFragmentTag").commit()
            }
        }
        contentFragment = fragment as ConversationFragment
    }

    override fun onResume() {
        super.onResume()
        val fragment = contentFragment
        if (fragment == null) {
            return
        } else {
            // Re-attaches a conversation that was detached while the fragment was paused, under
            // the same added and not detached condition as closeChat.
            if (fragment.isDetached && isAdded && !isDetached) {
                childFragmentManager.beginTransaction().replace(ViewIds.fragment_container, fragment, "ContentFragmentTag").commit()
            }
        }
    }

    override fun handleEvent(viewCallbacks: ChatViewCallbacks?) {
        toolbarView = viewCallbacks
    }

    /**
     * enabled false shows the conversation container and hides the progress view; enabled true
     * shows the progress view and hides the container.
     */
    override fun setInputEnabled(enabled: Boolean) {
        (requireView().findViewById(ViewIds.fragment_container) as FrameLayout)
                .visibility = if (!enabled) View.VISIBLE else View.GONE
        (requireView().findViewById(ViewIds.progress_view) as AppProgressBar).visibility = if (!enabled) View.GONE else View.VISIBLE
    }

    /**
     * The url goes to toolbarView.showMessage and urlTitle goes to showError, and the toolbar
     * title is reset to the presenter title between the two calls.
     */
    override fun openWebPage(urlTitle: String, url: String) {
        toolbarView?.showMessage(url)
        val toolbar = requireView().findViewById(ViewIds.toolbar_bottom_sheet) as AppFullBottomSheetToolbar
        TextViewUtils.setText(toolbar.findViewById(CoreScreenResourceIds.CoreViewIds.toolbar_title) as SingleLineTextView, mPresenter.getTitle())
        toolbar.requestLayout()
        toolbarView?.showError(urlTitle)
    }

    /**
     * Only records a "chat_ticket_resolved" event with surveyName as its label; a null surveyName
     * is passed on as it is.
     */
    override fun openImage(surveyName: String?) {
        val properties = AnalyticsEvent.create()
        properties.setParam("chatVendor", liveChatService.getChatType().analyticsString)
        properties.setParam("label", surveyName)
        analyticsUtil.track("chat_ticket_resolved", properties)
    }

    override fun showHelp() {
        val properties = AnalyticsEvent.create()
        properties.setParam("chatVendor", liveChatService.getChatType().analyticsString)
        analyticsUtil.track("chat_page_connected", properties)
    }

    override fun showMainScreen() {
        val properties = AnalyticsEvent.create()
        properties.setParam("chatVendor", liveChatService.getChatType().analyticsString)
        analyticsUtil.track("chat_agent_joined", properties)
    }

    override fun setNavigationClickListener(listener: View.OnClickListener) {
        (requireView().findViewById(ViewIds.toolbar_bottom_sheet) as AppFullBottomSheetToolbar).setNavigationOnClickListener(object : View.OnClickListener {
            // The comparison with true also forwards the click when no conversation is attached
            // yet, since a null result is not true.
            override fun onClick(v: View) {
                // Only forward the click when the conversation did not consume the back press
                if (contentFragment?.onBackPressed() != true) {
                    listener.onClick(v)
                }
            }
        })
    }

    override fun onDismiss(): Boolean {
        val contentFragment = contentFragment
        // Returning false when the conversation handled the back press keeps the sheet open;
        // otherwise the base class decides.
        if (contentFragment != null && contentFragment.onBackPressed()) {
            return false
        }
        return super.onDismiss()
    }

    /**
     * Each read calls onBackPressed on the conversation, so reading this value can itself run the
     * conversation's back handling. With no conversation attached it returns true.
     */
    override val isEnabled: Boolean get() {
        return contentFragment?.onBackPressed() != true
    }


    /**
     * Only tracks "chat_exit" with the vendor; it neither closes the sheet nor removes the
     * conversation.
     */
    override fun finish() {
        val properties = AnalyticsEvent.create()
        properties.setParam("chatVendor", liveChatService.getChatType().analyticsString)
        analyticsUtil.track("chat_exit", properties)
    }

    companion object {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
