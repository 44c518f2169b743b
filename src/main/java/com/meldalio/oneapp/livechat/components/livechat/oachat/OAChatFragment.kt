/*
 * Runs the chat screen over a ChatSession. onViewCreated wires the send, typing and attach
 * controls and subscribes to the session's message and error streams on the main thread. It also
 * reconnects when the session is idle or stopped. onResponse turns the incoming message kinds into
 * text lines and into loading and agent signals for the host. Files leave through the document
 * picker and sendAttachment, and results return through the IFileMessage methods this fragment
 * registers for. The messages view exists only between onViewCreated and onDestroyView.
 */
package com.meldalio.oneapp.livechat.components.livechat.oachat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AlertManager
import app.core.BasePresenter
import app.core.LiveChatBuilder
import app.core.ChatSession
import app.core.ChatViewCallbacks
import app.core.CoreDataManager
import app.core.LiveChatComponent
import app.core.Logger
import app.core.R
import app.core.ServiceLocator
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessageType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileDownloadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileUploadRes
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.error.FileManagementError
import com.meldalio.oneapp.commons.oachat.platform.IFileMessage
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.core.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * The chat of the REST + CometD kind (Avaya, Genesys): starts the chat session when none runs,
 * shows what the agent and the customer say, sends what the customer types (and whether they are
 * typing) and the file they pick when the CMS allows uploads (a sent file's tap opens the image
 * viewer), and tells its host (callbacks) the agent's state and whether the chat is connecting;
 * the host's options action ends the chat.
 */
class OAChatFragment : BaseFragment<BasePresenter<OAChatFragment, Any, Any>>(), IFileMessage {

    lateinit var mLiveChatBuilder: LiveChatBuilder
    lateinit var mCoreDataManager: CoreDataManager
    lateinit var mAlertManager: AlertManager
    lateinit var mOAChatManager: ChatSession

    /**
     * Set by the host. Every use is null-safe, so with no host the loading, agent and error
     * signals are dropped.
     */
    var callbacks: ChatViewCallbacks? = null

    private val disposables = CompositeDisposable()
    private var messages: LinearLayout? = null
    /**
     * Last typing state sent to the session. setTyping fires only when the input switches between
     * empty and non-empty, not on each keystroke; typing one letter then deleting it sends true,
     * then false.
     */
    private var typing = false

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
            // Trimmed first, so a message of only spaces is not sent. The customer's own line is
            // added locally, with no sender, before the session sends it.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                addLine(text)
                input.setText("")
                mOAChatManager.chatClient.sendMessage(text)
            }
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                if (text.isNotEmpty() != typing) {
                    typing = text.isNotEmpty()
                    mOAChatManager.setTyping(typing)
                }
            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })
        val attach = view.findViewById<View>(R.id.oa_chat_attach)
        // The attach button shows only when the CMS chain reaches an attachment flag that is true;
        // a null anywhere along the chain hides it.
        attach.visibility = if (mLiveChatBuilder.helpAndSupportSettingsProvider.helpAndSupportSettings?.liveChat?.avayaChatDetails()
                        ?.isAttachmentUploadEnabled() == true) View.VISIBLE else View.GONE
        attach.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_FILE)
        }
        // Registers this fragment for the chat client's file upload, download and error callbacks.
        mOAChatManager.chatClient.addFileClientListener(this)
        disposables.add(mOAChatManager.messageStream.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResponse(it.first, it.second) }, { Logger.error(it) }))
        disposables.add(mOAChatManager.errorStream.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callbacks?.showError(it.second.toString()) }, { Logger.error(it) }))
        callbacks?.runOnUiThread(Runnable { mOAChatManager.disconnect() })
        // A session that is neither idle nor stopped is used as it is; only an idle or stopped one
        // shows loading and reconnects.
        if (mOAChatManager.state == ChatSession.SessionState.IDLE || mOAChatManager.state == ChatSession.SessionState.STOPPED) {
            callbacks?.setLoading(true)
            mOAChatManager.reconnect()
        }
    }

    private fun onResponse(method: ResponseMethod, message: Any?) {
        // A failed subscribe acknowledgement ends loading and shows the connection error; the
        // message still goes on to the checks below.
        if (method == ResponseMethod.ACK_SUBSCRIBE && message is IAck && !message.status) {
            callbacks?.setLoading(false)
            callbacks?.showError(getString(R.string.chat_connection_error))
        }
        if (message is GenesysMessage) {
            message.messages?.forEach {
                // An entry without a sender is skipped; return@forEach leaves only this entry's
                // lambda, not onResponse.
                val from = it.from ?: return@forEach
                // An agent joining ends loading and passes the agent's nickname, or empty text, to
                // the host.
                if (it.type == GenesysMessageType.PARTICIPANT_JOINED && from.type == ParticipantType.AGENT) {
                    callbacks?.setLoading(false)
                    callbacks?.showMessage(from.nickname ?: "")
                }
                // Only non-empty text from a sender other than the client is added, since the
                // customer's lines are already shown on send.
                if (it.type == GenesysMessageType.MESSAGE && from.type != ParticipantType.CLIENT && !it.text.isNullOrEmpty()) {
                    addLine(it.text!!, from.nickname)
                }
            }
        }
        // Everything below handles only AvayaMessage; a GenesysMessage was handled above and
        // leaves here.
        if (message !is AvayaMessage) {
            return
        }
        // The callConnected event does what the agent join does above: loading ends and the user
        // name goes to the host.
        if (message.event == "callConnected") {
            callbacks?.setLoading(false)
            callbacks?.showMessage(message.chatMessage.userName ?: "")
        }
        // The spanned text is preferred over the plain message. Lines from the Customer user type
        // are skipped, because those lines were added on send.
        val text = message.chatMessage.spannedString ?: message.chatMessage.message
        if (!text.isNullOrEmpty() && message.chatMessage.userType != "Customer") {
            addLine(text, message.chatMessage.userName)
        }
    }

    /**
     * A null sender marks the customer's line, which is aligned to the end without a prefix. A
     * sender gives a start-aligned line: from "Agent" and text "Hi" shows "Agent: Hi".
     */
    private fun addLine(text: CharSequence, from: String? = null): TextView {
        val line = TextView(requireContext())
        line.text = if (from == null) text else "$from: $text"
        line.textAlignment = if (from == null) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_VIEW_START
        messages?.addView(line)
        return line
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = data?.data
        // Acts only on this fragment's picker request with a successful result and a returned URI;
        // a cancelled pick sends nothing.
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && file != null) {
            mOAChatManager.chatClient.sendAttachment(file, false)
        }
    }

    /**
     * A finished upload adds nothing to the chat.
     */
    override fun onFileUploaded(result: FileUploadRes) {
    }

    /** A sent file is shown by its name; its tap opens it in the image viewer. */
    override fun onFileDownloaded(result: FileDownloadRes) {
        // A result without a path is ignored. So is one arriving after onDestroyView, which clears
        // messages.
        val path = result.filePath ?: return
        if (messages == null) return
        // Only the file name is shown on the line; the full path captured here is what the viewer
        // intent receives.
        addLine(File(path).name).setOnClickListener { startActivity(LiveChatBuilder.createImageViewerIntent(requireContext(), path)) }
    }

    /** A file that could not be sent or fetched is told in the chat (this screen has no alert container). */
    override fun onError(method: ResponseMethod, result: FileRes) {
        if (messages == null) return
        // The FileManagementError code picks the text: 3 gives the unsupported-type line and 4 the
        // size-limit line. Any other code, or another error type, gives the download or upload
        // failure text, chosen by the response method.
        addLine(getString(when ((result.throwable as? FileManagementError)?.code()) {
            3 -> R.string.chat_attachment_unsupported_type
            4 -> R.string.chat_attachment_size_limit_exceeded
            else -> if (method == ResponseMethod.FILE_DOWNLOAD_ERROR) R.string.chat_attachment_download_failed else R.string.chat_attachment_cannot_be_uploaded
        }))
    }

    override fun onDestroyView() {
        // clear ends both stream subscriptions but leaves the CompositeDisposable usable, so the
        // next onViewCreated can subscribe again.
        disposables.clear()
        messages = null
        super.onDestroyView()
    }

    private companion object {
        /**
         * Links the picker started by the attach button to its answer in onActivityResult.
         */
        const val PICK_FILE = 123
    }
}
