package com.meldalio.oneapp.livechat.components.livechat.oachat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AlertManager
import app.core.BasePresenter
import app.core.ChatNavigator2
import app.core.ChatSession
import app.core.ChatViewCallbacks
import app.core.CoreDataManager
import app.core.LiveChatComponent
import app.core.Logger
import app.core.R
import app.core.ServiceLocator
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.core.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The chat of the REST + CometD kind (Avaya, Genesys): starts the chat session when none runs,
 * shows what the agent and the customer say, sends what the customer types, and tells its host
 * (callbacks) the agent's state and whether the chat is connecting; the host's options action
 * ends the chat.
 */
class OAChatFragment : BaseFragment<BasePresenter<OAChatFragment, Any, Any>>() {

    lateinit var mLiveChatBuilder: ChatNavigator2
    lateinit var mCoreDataManager: CoreDataManager
    lateinit var mAlertManager: AlertManager
    lateinit var mOAChatManager: ChatSession

    var callbacks: ChatViewCallbacks? = null

    private val disposables = CompositeDisposable()
    private var messages: LinearLayout? = null

    override fun initPresenter() {
        (ServiceLocator.getComponent() as LiveChatComponent).injectOAChatFragment(this)
        setPresenter(BasePresenter(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_oa_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messages = view.findViewById(R.id.oa_chat_messages)
        val input = view.findViewById<EditText>(R.id.oa_chat_input)
        view.findViewById<View>(R.id.oa_chat_send).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                addLine(text)
                input.setText("")
                mOAChatManager.chatClient.sendMessage(text)
            }
        }
        disposables.add(mOAChatManager.messageStream.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResponse(it.first, it.second) }, { Logger.error(it) }))
        disposables.add(mOAChatManager.errorStream.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callbacks?.showError(it.second.toString()) }, { Logger.error(it) }))
        callbacks?.runOnUiThread(Runnable { mOAChatManager.disconnect() })
        if (mOAChatManager.state == ChatSession.SessionState.IDLE || mOAChatManager.state == ChatSession.SessionState.STOPPED) {
            callbacks?.setLoading(true)
            mOAChatManager.reconnect()
        }
    }

    private fun onResponse(method: ResponseMethod, message: Any?) {
        if (method == ResponseMethod.ACK_SUBSCRIBE && message is IAck && !message.status) {
            callbacks?.setLoading(false)
            callbacks?.showError(getString(R.string.chat_connection_error))
        }
        if (message !is AvayaMessage) {
            return
        }
        if (message.event == "callConnected") {
            callbacks?.setLoading(false)
            callbacks?.showMessage(message.chatMessage.userName ?: "")
        }
        val text = message.chatMessage.spannedString ?: message.chatMessage.message
        if (!text.isNullOrEmpty() && message.chatMessage.userType != "Customer") {
            addLine(text, message.chatMessage.userName)
        }
    }

    private fun addLine(text: CharSequence, from: String? = null) {
        val line = TextView(requireContext())
        line.text = if (from == null) text else "$from: $text"
        line.textAlignment = if (from == null) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_VIEW_START
        messages?.addView(line)
    }

    override fun onDestroyView() {
        disposables.clear()
        messages = null
        super.onDestroyView()
    }
}
