/*
 * Drives a live chat screen as an abstract presenter: it turns user input, picker results and chat
 * client responses into updates of the message list held by mView, and leaves message,
 * publish-ack, disconnect and state-change handling to subclasses. Outgoing text and attachments
 * are added to the list at once with negative local ids and recorded as pending. They are then
 * matched when the server echoes them back or acknowledges the publish. An optional pre-chat
 * survey runs inside the list while chatState is ROUTING, collecting answers into a metadata map
 * that is passed on when connecting. Whether to resume a chat depends on a chat identifier stored
 * per profile in globalPreferences, and most transitions emit an analytics event tagged with
 * chatType.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.core.content.FileProvider

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializeResponse
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ResponseMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ContentType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileDownloadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileUploadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.core.IChatClient
import com.meldalio.oneapp.commons.oachat.error.FileManagementError
import com.meldalio.oneapp.commons.oachat.error.SecureKeyException
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings
import com.meldalio.oneapp.livechatinterface.oachat.IFileHandler
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

import dagger.Lazy

import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

import org.joda.time.DateTime

/**
 * Subclasses implement the four abstract hooks at the end: onResponse routes MESSAGE payloads to
 * onMessage, ACK_PUBLISH to onAckPublish and ACK_DISCONNECT to onAckDisconnect, while every
 * restart in this class goes through setChatStateAbstract(ChatState.RESTARTING).
 */
abstract class BaseLiveChatPresenter : BasePresenter<ChatContract.ChatLogView, ChatContract.ChatUploadView, ChatContract.ChatActions>, ChatContract.ChatView {
    /**
     * Attachment side of the screen; it receives this presenter in the private constructor and is
     * then used for the attachment button, names, counts and the follow-up of picker and camera
     * results.
     */
    protected val interactorHandler: ChatContract.ChatAttachmentView

    /**
     * Registers this presenter with the attachment handler before storing it, so the handler holds
     * its presenter before the public constructor goes on to fill the remaining dependencies.
     */
    private constructor(view: ChatContract.ChatLogView, router: ChatContract.ChatUploadView,
                        interactor: ChatContract.ChatActions, attachmentHandler: ChatContract.ChatAttachmentView)
            : super(view, router, interactor) {
        attachmentHandler.setPresenter(this)
        interactorHandler = attachmentHandler
    }

    /**
     * Fills the lateinit dependencies. The chat session is taken from its Lazy here, so
     * reconnect() runs during construction and chatType is read from the session before any event
     * is tracked; the analytics tracker is resolved at once, while notificationImpl stays lazy
     * until onStart.
     */
    constructor(logger: ChatContract.ChatLogView, uploader: ChatContract.ChatUploadView, actions: ChatContract.ChatActions,
                attachmentHandler : ChatContract.ChatAttachmentView, languageService: LanguageService,
                lazyOAChatProvider: Lazy<ChatSession>,
                navigator : ChatNavigator,
                formatUtil: DateFormatUtil,
                connectivityUtil: UserCredentialsStore,
                environment: ApiClientFactory,
                helpAndSupportSettings: IHelpAndSupportSettings,
                linkPreview: LinkPreview,
                phoneNumberTool: PhoneNumberTool,
                analyticsTrackerLazy: Lazy<AnalyticsTracker>,
                preferences: ChatSessionHandler,
                globalPreferences: FeatureManager,
                authPreferences : ChatConfig,
                notificationImpl: Lazy<NotificationHelper>) : this(logger, uploader, actions, attachmentHandler) {

        this.languageService = languageService
        this.rxPermissions = navigator
        this.dateFormatUtil = formatUtil
        this.connectivityUtil = connectivityUtil
        this.environment=environment
        this.helpAndSupportSettings = helpAndSupportSettings
        oaChatManager = lazyOAChatProvider.get()
        chatClient = oaChatManager.chatClient
        oaChatManager.reconnect()
        // chatType holds whatever the session reports as its id; it is sent as the chat_vendor
        // analytics parameter and compared with ChatLauncher.ChatType values to pick
        // chat-type-specific branches.
        this.chatType = oaChatManager.getSessionId()
        this.linkPreview = linkPreview
        this.phoneNumberTool = phoneNumberTool
        this.analyticsUtil = analyticsTrackerLazy.get()
        this.preferences=preferences
        this.globalPreferences = globalPreferences
        this.authPreferences=authPreferences
        this.notificationImpl=notificationImpl
    }

    protected lateinit var languageService: LanguageService
    private lateinit var rxPermissions: ChatNavigator
    private lateinit var dateFormatUtil: DateFormatUtil
    protected lateinit var connectivityUtil: UserCredentialsStore
    protected lateinit var environment: ApiClientFactory
    protected lateinit var helpAndSupportSettings: IHelpAndSupportSettings
    protected lateinit var oaChatManager: ChatSession
    protected lateinit var chatClient: IChatClient
    private lateinit var chatType: String
    override lateinit var linkPreview: LinkPreview
    protected lateinit var phoneNumberTool: PhoneNumberTool
    private lateinit var analyticsUtil: AnalyticsTracker
    private lateinit var preferences: ChatSessionHandler
    private lateinit var globalPreferences: FeatureManager
    protected lateinit var authPreferences: ChatConfig
    protected lateinit var notificationImpl: Lazy<NotificationHelper>

    /**
     * Set by onSurveyCampaignLoaded and read by sendMessage, startChatSessionFallback and
     * showList, so a campaign has to be loaded before survey answers or the post-chat survey
     * arrive; reading it earlier throws because it is lateinit.
     */
    protected lateinit var surveyCampaign: CampaignResponse
    /**
     * Read when building connect parameters and the display-name metadata; being lateinit, it has
     * to be assigned before showChatUser or showSurveyRated connects.
     */
    protected lateinit var userInfo: UserInfo
    /**
     * Kept from the last InitializeChatMessage that carried an initializeResponse; its
     * userResponse.isState flag decides whether connecting skips the pre-chat survey.
     */
    private lateinit var initResponse: InitializeChatMessage
    private var lastUserInfo: UserInfo? = null
    @JvmField
    var profileId: String? = null
    @JvmField
    var sessionId: String? = null
    /**
     * Central state read by most methods: readyToInitChat sets NEW_CHAT_INITIATED or
     * RESUME_CHAT_INITIATED, connecting sets INIT, onChatConnected sets CHAT_CONNECTED, the survey
     * uses ROUTING, a deferred connection uses WAITING_FOR_FIRST_MESSAGE, and an ended chat sits
     * in STOPPED or SURVEYING.
     */
    @JvmField
    var chatState: ChatState = ChatState.IDLE
    /**
     * Only cleared in this class (on restart); request 124 in onActivityResult dereferences it
     * with !!, so it has to be non-null when the camera result arrives.
     */
    var capturedImageFile: File? = null
    /**
     * Start-of-day DateTimes for which a date divider was already produced; createDayDivider uses
     * it to emit one divider per calendar day, and a restart empties it.
     */
    private val sentDates = LinkedHashSet<DateTime>()
    /**
     * Locally sent text rows mapped to whether the server's copy has been matched: false after
     * sending, true once findPendingMessageIndex pairs an incoming message with the row, so a
     * second identical incoming message cannot claim the same row.
     */
    private val pendingMessages = LinkedHashMap<ChatMessageGroup, Boolean>()
    /**
     * Same scheme for attachment rows: false after upload starts, true once findPendingFileIndex
     * matches an incoming file message by name.
     */
    private val pendingAttachments = LinkedHashMap<FileMessageItem, Boolean>()
    /**
     * Insertion-ordered metadata passed into the connect parameters: pre-chat answers under
     * mt.prechatsurvey.<n>.* keys, the chosen skill, and the campaign and display-name entries
     * added by startChatSessionFallback.
     */
    private val surveyOptionsSelectedMap = LinkedHashMap<String, String>()

    /**
     * Request code handed on to interactorHandler whenever a picked, captured or shared file is
     * opened.
     */
    private val attachmentRequestCode: Int = 2000
    /**
     * Bound used by isMessageTooLong: a text of 5000 chars passes, one of 5001 is too long.
     */
    private val maxMessageLength: Int = 5000
    /**
     * Texts held back until onChatConnected sends them in order; filled while the chat is not
     * active or when a stopped or surveying chat is restarted by a new message.
     */
    private val queuedMessages: MutableList<CharSequence> = ArrayList()
    protected val messageCache = MessageCache()
    protected val maxAttachmentSize: Int = 524288
    // Restarts the chat, e.g. when the subscription could not be acknowledged
    protected val restartRunnable = Runnable { setChatStateAbstract(ChatState.RESTARTING) }

    /**
     * Passed to chatClient.sendAttachment; null counts as false, and a restart resets it to null.
     */
    protected var attachmentFlag: Boolean? = null
    protected var chatSession: String = ""
    protected var surveyPost: String = ""
    /**
     * Pre-incremented for notification requests, survey quick replies and survey answer rows, so
     * the first value used is 1; ordinary outgoing text takes its id from count instead.
     */
    protected var messageCounter: Int = 0
    protected var sessionRestored: Boolean = false
    protected var agentActive: Boolean = false
    protected var routingState: Boolean = false
    /**
     * Source of negative local ids: decrementAndGet from the initial -1 gives -2, -3 and so on, so
     * a local id never equals the -1 "not found" value of the index lookups, and onPublishAck only
     * looks up ids below -1. A restart sets it back to -1.
     */
    private val count = AtomicInteger(-1)

    /**
     * Only set, to true, through onHumanAgentJoined; it selects the "human" or "bot" label in
     * trackAgentJoined and trackMessageReceived.
     */
    protected var humanAgentJoined: Boolean = false
        private set
    protected var agentTyping: Boolean = false
        private set
    /**
     * Raised by markReconnectPending and lowered again when onChatConnected runs.
     */
    protected var reconnectPending: Boolean = false
        private set

    /**
     * 1-based number of the pre-chat survey question on screen; question n sits at list position n
     * - 1 in the campaign's questions.
     */
    private var surveyIndex: Int = 0
    /**
     * Last index given to updateReadReceipt, also returned by getSurveyCount; reset to 0 on
     * restart.
     */
    private var progress: Int = 0
    /**
     * Set by clearNotifications, cleared by hideSurvey and on restart; isVisible reports it.
     */
    private var visible = false

    protected fun onHumanAgentJoined() {
        humanAgentJoined = true
    }

    protected fun clearAgentTyping() {
        agentTyping = false
    }

    protected fun markReconnectPending() {
        reconnectPending = true
    }

    /**
     * Routes activity results emitted by the view into onActivityResult on the main thread; errors
     * on that stream are swallowed, and the subscription lives in mCompositeDisposable.
     */
    override fun onCreate() {
        super.onCreate()
        mCompositeDisposable.add(mView.activityResultObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bundle -> onActivityResult(bundle.requestCode, bundle.resultCode, bundle.data) },
                        { error -> }))
    }

    /**
     * Drops queued live-message notifications and cancels the shown one by its id, since the chat
     * is now on screen; this resolves the lazy notification helper.
     */
    override fun onStart() {
        super.onStart()
        val notificationHelper = notificationImpl.get()
        notificationHelper.pendingLiveMessageList.clear()
        NotificationHelper.getNotificationManager(notificationHelper.context).cancel(notificationHelper.notificationId)
    }

    /**
     * Records a customer-resolved ticket event tagged with chatType, then asks the client to
     * terminate the chat.
     */
    override fun hideNotice() {

        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        properties.params["label"] = "Resolved by customer"
        analyticsUtil.trackEvent("Help & Support", "Chat ticket resolved", properties)

        chatClient.terminateChat()
    }

    /**
     * Every line carries a fixed prefix and ends with the current chatState, so each call also
     * records where the state machine stands.
     */
    protected fun log(s: String) {
        Logger.log("OAChat - CHAT_WINDOW_STATUS::" + "+" + s + " " + chatState)
    }

    /**
     * A chat deferred by showWaitingForAgent connects here with fresh connect parameters; moving
     * to INIT first means a later call takes the else branch and only sends startTyping instead of
     * connecting again.
     */
    override fun onResume2() {
        if (chatState == ChatState.WAITING_FOR_FIRST_MESSAGE) {
            chatState = ChatState.INIT
            val params = GenesysChatMessageMapper.createConnectParameters(false)
            chatClient.connect(params)
        } else {
            chatClient.startTyping()
        }
    }

    /**
     * stopTyping is sent only in CHAT_CONNECTED; in every other state nothing goes to the client.
     */
    override fun onDestroy2() {
        if (chatState != ChatState.CHAT_CONNECTED) {
            return
        }
        chatClient.stopTyping()
    }

    override fun setEnabled(enabled: Boolean) {
        mView.setInputEnabled(enabled)
    }

    override fun getSurveyCount(): Int {
        return progress
    }

    override fun getMessageList(): List<ListItem<*>>{
        return mView.messages
    }

    /**
     * The index is stored even when it is 0, but 0 is never reported to the client.
     */
    override fun updateReadReceipt(index: Int) {
        progress = index
        if (index == 0) {
            return
        }
        chatClient.readReceipt(index)
    }

    /**
     * Chooses between resuming and starting. With a stored chat identifier it reports the seconds
     * since the user last left (an exit stamp 45000 ms ago gives "45", no stamp gives ""), marks
     * the agent active, and either starts the chat again for the type compared here or requests
     * notifications with the next messageCounter value. Without one it starts a new chat.
     */
    override fun readyToInitChat(user: UserInfo) {
        if (lastUserInfo != user) {
            lastUserInfo = user
        }
        log("readyToInitChat")
        Logger.debug("OAChat : shouldResumeChat - " + shouldResumeChat(user.profileId))
        if (shouldResumeChat(user.profileId)) {
            val timeSpentString = if (preferences.userExitTimestamp.isNotEmpty())
                ((System.currentTimeMillis() - preferences.userExitTimestamp.toLong()) / 1000).toString()
            else
                ""
            val properties = AnalyticsEvent.create()
            properties.params["chat_vendor"] = chatType
            properties.params["label"] = timeSpentString
            analyticsUtil.trackEvent("Help & Support", "Chat resume", properties)

            agentActive = true
            chatState = ChatState.RESUME_CHAT_INITIATED
            if (chatType == ChatLauncher.ChatType.AVAYA.type) {
                chatClient.startChat(user)
                return
            }
            chatClient.requestNotifications(user, ++messageCounter)
            return
        }
        chatState = ChatState.NEW_CHAT_INITIATED
        chatClient.startChat(user)
    }

    override fun hideProgress() {
        mView.setTypingEnabled(false)
    }

    /**
     * Resets the attachment area with a new mapper, then sets CHAT_CONNECTED before draining
     * queuedMessages so that sendMessage sees the connected state for each queued text; texts go
     * out in the order they were queued and the queue is emptied afterwards.
     */
    fun onChatConnected() {
        mView.setTypingEnabled(false)
        interactorHandler.clearAttachment()
        interactorHandler.showAttachmentButton()
        interactorHandler.setAttachmentMapper(ChatAttachmentMapper(this))
        chatState = ChatState.CHAT_CONNECTED
        mView.showChatConnected()
        mView.showMessage(languageService.getString(ChatStringKeys.SUBTITLE_IN_LIVE_CHAT))
        if (reconnectPending) {
            reconnectPending = false
        }
        for (message in queuedMessages) {
            sendMessage(message, false)
        }
        queuedMessages.clear()
    }

    /**
     * Missing live chat settings or chat details count as disabled; the same holds for
     * isAttachmentUploadToAgentOnly.
     */
    override fun isAttachmentUploadEnabled(): Boolean {
        return helpAndSupportSettings.liveChat?.genesysChatDetails()?.isAttachmentUploadEnabled ?: false
    }

    override fun isAttachmentUploadToAgentOnly(): Boolean {
        return helpAndSupportSettings.liveChat?.genesysChatDetails()?.isAttachmentUploadToAgentOnly ?: false
    }

    override fun getCurrentChatState(): ChatState {
        return chatState
    }

    override fun showProgress() {
        mView.setTypingEnabled(true)
    }

    /**
     * Keeps the profile id for later identifier lookups and survey links, then asks the interactor
     * for that profile's user info.
     */
    override fun onProfileSelected(profile: IProfile) {
        profileId = profile.id
        mInteractor.requestUserInfo(profile)
    }

    /**
     * Dispatches one client response by its ResponseMethod. A null pair is ignored, and the body
     * sits in a try block, so a payload of the wrong type for its method fails the cast and is
     * only logged.
     */
    override fun onResponse(pair: Pair<ResponseMethod, Any?>?) {
        if (pair == null) {
            return
        }
        try {
            when (pair.first) {
                ResponseMethod.MESSAGE -> onMessage(pair.second)
                ResponseMethod.ERROR -> showResult(pair.second)
                ResponseMethod.ACK_HANDSHAKE -> {
                    Logger.debug("OAChat:Ack handshake received with  " + (pair.second as IAck).toString())
                }
                // A failed subscription offers restartRunnable either as a no-connection prompt or
                // as a connection-error prompt, depending on connectivityUtil.isConnected(); a
                // successful one clears the subtitle, enables attachments and tracks the page as
                // connected.
                ResponseMethod.BAYEUX_CLIENT_ALREADY_CONNECTED, ResponseMethod.ACK_SUBSCRIBE -> {
                    val ack = pair.second as IAck
                    Logger.debug("OAChat:Ack subscription received with  " + ack.toString())
                    val status = ack.status
                    if (!status) {
                        if (!connectivityUtil.isConnected()) {
                            mView.showNoConnection(restartRunnable)
                        } else {
                            mView.showConnectionError(restartRunnable)
                        }
                    } else {
                        mView.showMessage("")
                        interactorHandler.setAttachmentEnabled(status)
                        val properties = AnalyticsEvent.create()
                        properties.params["chat_vendor"] = chatType
                        analyticsUtil.trackEvent("Help & Support", "Chat page connected", properties)
                    }
                }
                ResponseMethod.ACK_PUBLISH -> onAckPublish(pair.second as IAck)
                ResponseMethod.ACK_DISCONNECT -> onAckDisconnect(pair.second as IAck)
                ResponseMethod.FILE_DOWNLOAD_ERROR, ResponseMethod.FILE_UPLOAD_ERROR,
                ResponseMethod.FILE_UPLOAD, ResponseMethod.FILE_DOWNLOAD -> {
                    // Upload results are matched to their row by the attachment object (Uri or
                    // File) that was sent, download results by file id.
                    val fileRes = pair.second as FileRes?
                    if (fileRes is FileUploadRes) {
                        if (fileRes.status == true) {
                            val properties = AnalyticsEvent.create()
                            properties.params["chat_vendor"] = chatType
                            analyticsUtil.trackEvent("Help & Support", "Chat document sent access", properties)
                            val item = findFileItemByAttachment(fileRes.attachment)
                            if (item != null) {
                                // Only rows implementing IFileHandler whose item is a FileMessage
                                // get a type, the returned attachment and the SENT state; the
                                // image check needs the view context for a Uri but not for a File.
                                item.takeIf { it is IFileHandler }?.takeIf { it.item is FileMessage }?.let {
                                    val attachment = fileRes.attachment
                                    if (attachment is Uri) {
                                        val isImage = MediaUtils.isImage(mView.viewContext, attachment)
                                        (it.item as FileMessage).type = if (isImage) FileType.IMAGE else FileType.FILE
                                    } else if (attachment is File) {
                                        val isImage = MediaUtils.isImage(attachment)
                                        (it.item as FileMessage).type = if (isImage) FileType.IMAGE else FileType.FILE
                                    }
                                    (it.item as FileMessage).attachment = fileRes.attachment
                                    (it.item as FileMessage).state = MessageState.SENT
                                }
                                // Scrolls to the updated row and, when that row is the last one,
                                // also to the last message.
                                mView.indexOfMessage(item).takeIf { it != -1 }?.let { index ->
                                    mView.scrollToPosition(index)
                                    if (mView.messages.lastIndex == index) {
                                        mView.scrollToLastMessage(index)
                                    }
                                }
                            }
                        } else {
                            findFileItemByAttachment(fileRes.attachment)?.let { item ->
                                mView.indexOfMessage(item).takeIf { it != -1 }?.let { index ->
                                    mView.updateMessage(index, MessageState.FAILED)
                                    if (mView.messages.lastIndex == index) {
                                        mView.scrollToLastMessage(index)
                                    }
                                }
                            }
                            // The error code picks the message: 2 and 5 share the cannot-upload
                            // text, 3 gives the unsupported-type text, 4 the size-limit text and 9
                            // the bot-upload notice. Any other code only leaves the row FAILED. A
                            // throwable that is not a FileManagementError fails the cast and ends
                            // in the catch block.
                            when ((fileRes.throwable as FileManagementError).code()) {
                                2 -> {
                                    trackDocumentFailure("Could not upload the attachment")
                                    mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_CANNOT_BE_UPLOADED))
                                }
                                3 -> {
                                    trackDocumentFailure("Attachment type not supported")
                                    mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_UNSUPPORTED_TYPE))
                                }
                                4 -> {
                                    trackDocumentFailure("Size of file exceeded the allowed limit")
                                    mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_SIZE_LIMIT_EXCEEDED))
                                }
                                5 -> {
                                    trackDocumentFailure("Could not upload the attachment")
                                    mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_CANNOT_BE_UPLOADED))
                                }
                                9 -> {
                                    trackDocumentFailure("Upload to bot not supported")
                                    mView.showBotUploadNotSupported()
                                }
                            }
                        }
                    } else if (fileRes is FileDownloadRes) {
                        if (fileRes.status == true) {
                            // A successful download points the row at the local file under
                            // fileRes.filePath, derives its type from that file and sets
                            // DOWNLOADED.
                            val item = findFileItemById(fileRes.fileId)
                            if (item != null) {
                                item.takeIf { it is IFileHandler }?.takeIf { it.item is FileMessage }?.let {
                                    val file = File(fileRes.filePath)
                                    val isImage = MediaUtils.isImage(file)
                                    (it.item as FileMessage).type = if (isImage) FileType.IMAGE else FileType.FILE
                                    (it.item as FileMessage).attachment = file
                                    (it.item as FileMessage).state = MessageState.DOWNLOADED
                                }
                                mView.indexOfMessage(item).takeIf { it != -1 }?.let { index ->
                                    mView.scrollToPosition(index)
                                    if (mView.messages.lastIndex == index) {
                                        mView.scrollToLastMessage(index)
                                    }
                                }
                            }
                        } else {
                            findFileItemById(fileRes.fileId)?.let { item ->
                                mView.indexOfMessage(item).takeIf { it != -1 }?.let { index ->
                                    mView.updateMessage(index, MessageState.FAILED)
                                    if (mView.messages.lastIndex == index) {
                                        mView.scrollToLastMessage(index)
                                    }
                                }
                            }
                            // Of the download failures, only code 7 also sets a title; every
                            // failure marks the row FAILED when it is found.
                            if ((fileRes.throwable as FileManagementError).code() == 7) {
                                mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_DOWNLOAD_FAILED))
                            }
                        }
                    }
                }
                else -> Logger.warn("OAChat:Not handled payload - received  = " + pair.second.toString())
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * A null or unknown id just sends the text; a matching row is removed first, and the text then
     * goes out again as a new row with a new local id.
     */
    override fun showStatus(messageIndex: Int?, text: String) {
        val index = if (messageIndex != null) findMessageIndexById(messageIndex) else -1

        if (index != -1) {
            mView.removeMessageAt(index)
        }

        sendMessage(text, false)
    }

    /**
     * Without a fileId nothing happens; otherwise the download is requested first and the row,
     * found by its index, switches to DOWNLOADING until onResponse reports DOWNLOADED or FAILED.
     */
    override fun showNoticeDetails(file: FileMessage) {
        val fileId = file.fileId
        if (fileId != null) {
            chatClient.fetchAttachment(fileId, file.fileName)
            val fileIndex = file.index
            val index = if (fileIndex != null) findFileIndexById(fileIndex) else -1

            if (index != -1) {
                mView.updateMessage(index, MessageState.DOWNLOADING)
            }
        }
    }

    /**
     * The text is shown as the attachment name, and the loading state is on only for text that is
     * not blank after trimming.
     */
    override fun showMessage(message: String) {
        this.interactorHandler.setAttachmentName(message)
        mView.setLoading(!message.trim().isEmpty())
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun clearNotifications() {
        visible = true
    }

    override fun hideSurvey() {
        visible = false
        mView.setInputEnabled(false)
    }

    /**
     * The same count drives both the attachment count and the attachment state.
     */
    override fun showUnread(unreadCount: Int) {
        interactorHandler.setAttachmentCount(unreadCount)
        interactorHandler.setAttachmentState(unreadCount)
    }

    override fun onCloseClicked() {
        mRouter.close()
    }

    /**
     * Reported like upload error code 2: a document-failure event with the generic text and the
     * cannot-upload title, then the exception is logged.
     */
    override fun onAttachmentError(e: Throwable) {
        trackDocumentFailure("Could not upload the attachment")
        mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_CANNOT_BE_UPLOADED))
        Logger.error(e)
    }

    override fun openLink(url: String?) {
        if (url != null) {
            mRouter.openUrl(url)
        }
    }

    override fun onSurveyCampaignLoaded(campaignResponse: CampaignResponse) {
        surveyCampaign = campaignResponse
    }

    /**
     * Stamps the current profileId onto the campaign response before the session keeps it as a
     * pending request.
     */
    override fun showSurveyResult(campaignResponse: CampaignResponse) {
        campaignResponse.profileId=profileId
        oaChatManager.setPendingRequest(campaignResponse)
    }

    /**
     * Handles three request codes: 123 and 125 need RESULT_OK and a data uri and go to
     * openAttachment or shareAttachment; 124 needs only RESULT_OK and wraps capturedImageFile in a
     * FileProvider uri. Other codes and cancelled results are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            123 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        interactorHandler.openAttachment(mView.viewContext, attachmentRequestCode, uri)
                    }
                }
            }

            124 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Logger.debug("OAChat: Image captured at - $capturedImageFile")
                    // The authority is the package name plus ".fileprovider"; FileProvider
                    // resolves the file only when a provider with that authority is declared for
                    // the app.
                    val uri = FileProvider.getUriForFile(mView.viewContext, environment.getPackageName() + ".fileprovider", capturedImageFile!!)
                    interactorHandler.openAttachmentFile(mView.viewContext, attachmentRequestCode, uri, capturedImageFile)
                }
            }

            125 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        interactorHandler.shareAttachment(mView.viewContext, attachmentRequestCode, uri)
                    }
                }
            }
        }
    }

    /**
     * Adds a placeholder row with the next negative local id before uploading and marks it
     * pending, so the upload result can find the row again through the same Uri object. A type
     * that is not allowed is rejected with the unsupported-type message and nothing is sent.
     */
    override fun showImage(uri: Uri?) {
        if (uri == null) {
            return
        }

        if (MediaUtils.isAllowedAttachment(mView.viewContext, uri)) {
            val imageMessage = GenesysChatMessageMapper.createAttachmentMessage(mView.viewContext,
                    count.decrementAndGet(), uri)

            val imageMessageItem = FileMessageItem(imageMessage)
            mView.addMessage(imageMessageItem)

            pendingAttachments[imageMessageItem] = false

            chatClient.sendAttachment(uri, attachmentFlag ?: false)
        } else {
            trackDocumentFailure("Attachment type not supported")
            mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_UNSUPPORTED_TYPE))
        }
    }

    override fun showFile(file: File?) {
        if (file == null) {
            return
        }

        // An empty file is rejected with the cannot-upload message before its type is checked.
        if (file.length() == 0L) {
            trackDocumentFailure("Could not upload the attachment")
            mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_CANNOT_BE_UPLOADED))
            return
        }

        if (MediaUtils.isAllowedAttachment(mView.viewContext, file = file)) {

            val attachmentMessage = GenesysChatMessageMapper.createAttachmentMessage(mView.viewContext, count.decrementAndGet(), file)

            val attachmentMessageItem = FileMessageItem(attachmentMessage)

            mView.addMessage(attachmentMessageItem)
            pendingAttachments[attachmentMessageItem] = false

            chatClient.sendAttachment(file, attachmentFlag ?: false)

        } else {
            trackDocumentFailure("Attachment type not supported")
            mView.setTitle(languageService.getString(ChatStringKeys.ATTACHMENT_UNSUPPORTED_TYPE))
        }
    }

    /**
     * With a pre-chat or post-chat survey enabled it requests the campaign, passing the init
     * token; without either survey it connects directly, carrying the stored user state flag. The
     * else branch reads initResponse, so this call or an earlier one must have stored a message
     * with an initializeResponse.
     */
    override fun showChatUser(initializeMessage: InitializeChatMessage) {
        if (initializeMessage.initializeResponse != null) {
            initResponse = initializeMessage
        }

        val isSurveyEnabled = helpAndSupportSettings.liveChat.avayaChatDetails()?.enablePreChatSurvey() == true
                || helpAndSupportSettings.liveChat.avayaChatDetails()?.enablePostChatSurvey() == true
        if (isSurveyEnabled) {
            val userResponse = initializeMessage.initializeResponse

            val token = userResponse?.token
            // The token itself is a credential and is not written to the log
            Logger.log("OAChat: Authorization param " + if (token != null) "present" else "null")

            val campaignUrl = helpAndSupportSettings.liveChat?.avayaChatDetails()?.avayaCampaignUrl()

            if (campaignUrl != null) {

                // The base URL and the path are concatenated with no separator inserted, so the
                // slash has to come from apiUrl().
                val apiUrl = StringBuilder()
                        .append(helpAndSupportSettings.liveChat?.avayaChatDetails()?.apiUrl()!!)
                        .append("chat-service/api/campaign")
                        .toString()
                mInteractor.requestUser(apiUrl, campaignUrl, token)
            } else {
                Logger.warn("OAChat: Campaign Api url param can not be null")
            }
        } else {

            // state is true only when the stored userResponse exists and its isState is true; null
            // counts as false.
            var state = false
            if (initResponse.userResponse != null) {
                if (initResponse.userResponse!!.isState == true) {
                    state = true
                }
            }
            val params = ChatMessageMapper.createConnectParameters(userInfo, chatSession, true,
                    initResponse.initializeResponse, state, surveyOptionsSelectedMap,
                    createResponseErrorComposer(), createInitializeErrorComposer())
            chatState = ChatState.INIT
            chatClient.connect(params)
        }
    }

    /**
     * Advances the pre-chat survey to question number index (1-based). It connects at once when
     * the survey is off or the stored user state is set; missing chat details count as survey
     * enabled. With 3 questions, index 3 shows questions[2], while index 4 fills the fallback
     * metadata, enables typing and connects with state false.
     */
    override fun showSurveyRated(campaignResponse: CampaignResponse, index: Int) {
        val avayaChat = helpAndSupportSettings.liveChat.avayaChatDetails()
        val isPreChatSurveyEnabled = avayaChat == null || avayaChat.enablePreChatSurvey()

        if (!isPreChatSurveyEnabled || (initResponse.userResponse != null && initResponse.userResponse?.isState == true)) {
            var state = false
            if (initResponse.userResponse != null && initResponse.userResponse!!.isState == true) {
                state = true
            }
            val params = ChatMessageMapper.createConnectParameters(userInfo, chatSession,
                    true, initResponse.initializeResponse, state,
                    surveyOptionsSelectedMap, createResponseErrorComposer(),
                    createInitializeErrorComposer())
            chatState = ChatState.INIT
            chatClient.connect(params)
            return
        } else {
            // Only an index beyond the list size ends the survey here; index equal to the size
            // still shows the last question.
            if (campaignResponse.questions?.questions == null || index > campaignResponse.questions.questions.size) {
                startChatSessionFallback()
                val params = ChatMessageMapper.createConnectParameters(userInfo, chatSession,
                        true, initResponse.initializeResponse, false,
                        surveyOptionsSelectedMap, createResponseErrorComposer(),
                        createInitializeErrorComposer())
                chatState = ChatState.INIT
                mView.setTypingEnabled(true)
                chatClient.connect(params)
                return
            }

            surveyIndex = index
            Logger.log("OAChat: SurveyIndex $surveyIndex")
            // Entering ROUTING on the first question makes sendMessage treat typed text as a
            // survey answer instead of a chat message.
            if (surveyIndex == 1) {
                mView.setTypingEnabled(false)
                interactorHandler.clearAttachment()
                interactorHandler.setAttachmentMapper(ChatAttachmentMapper(this))
                chatState = ChatState.ROUTING
            }

            val question = campaignResponse.questions.questions[index - 1]
            val quickReplies = ChatMessageMapper.mapQuickReplies(question, ++messageCounter)

            // Questions with no predefined options accept free text; those with data are answered
            // through their quick replies only.
            if (question.data.isNullOrEmpty()) {
                mView.setFreeTextInputEnabled(true)
            } else {
                mView.setFreeTextInputEnabled(false)
            }

            mView.addMessage(BotMessageHolder(quickReplies))
        }
    }

    /**
     * Adds campaign id and name, the campaign URL and the user's display name to the metadata
     * before connecting; missing campaign fields become empty strings, and the campaign URL is
     * read with !!.
     */
    private fun startChatSessionFallback() {
        surveyOptionsSelectedMap["mt.campaign_id"] = surveyCampaign.campaignId ?: ""
        surveyOptionsSelectedMap["mt.predefined.campaignname"] = surveyCampaign.campaignName ?: ""
        surveyOptionsSelectedMap["mt.current_url"] = helpAndSupportSettings.liveChat?.avayaChatDetails()?.avayaCampaignUrl()!!
        surveyOptionsSelectedMap["mt.predefined.campaignId"] = surveyCampaign.campaignId ?: ""
        surveyOptionsSelectedMap["mt.displayname"] = userInfo.firstName + " " + userInfo.lastName
        Logger.log("OAChat: SurveyOptionsSelectedMap -" + surveyOptionsSelectedMap.toString())
    }

    /**
     * Only a SecureKeyException changes state: the stored identifier is dropped, a resume attempt
     * restarts through setChatStateAbstract, and otherwise the chat and session are marked
     * stopped, the list refreshed, the ended subtitle shown and the survey link offered. Other
     * errors are only logged.
     */
    override fun showResult(errorMessage: Any?) {
        Logger.warn("OAChat:Error in payload " + errorMessage.toString())
        if (errorMessage is SecureKeyException) {
            removeChatIdentifier(profileId)
            if (chatState == ChatState.RESUME_CHAT_INITIATED) {
                setChatStateAbstract(ChatState.RESTARTING)
                return
            }

            chatState = ChatState.STOPPED
            oaChatManager.setState(ChatSession.SessionState.STOPPED)
            mView.onRefresh()
            mView.showMessage(languageService.getString(ChatStringKeys.SUBTITLE_CHAT_ENDED))

            showSurveyLink()
        }
    }

    /**
     * The survey request is tracked even when no prompt follows; the prompt appears only when the
     * survey is enabled and its URL is non-empty. Tapping it moves to SURVEYING, so the next typed
     * message restarts the chat, and opens the URL with profile and session query parameters.
     */
    private fun showSurveyLink() {
        trackSurveyRequested()
        val isSurveyEnabled = helpAndSupportSettings.liveChat?.genesysChatDetails()?.survey()?.isEnabled == true
        val surveyLink = helpAndSupportSettings.liveChat?.genesysChatDetails()?.survey()?.surveyWebUrl()
        if (!isSurveyEnabled || surveyLink.isNullOrEmpty()) {
            return
        }
        val promptItem = GenesysChatMessageMapper.createPromptItem(count.decrementAndGet(), surveyLink, mView.viewContext, languageService, object : ClickableSpan() {
            override fun onClick(widget: View) {
                chatState = ChatState.SURVEYING
                mRouter.openUrl("$surveyLink?profile=$profileId&session=$sessionId")
            }

        })
        mView.addMessage(ChatMessageGroupItem(promptItem))
    }

    /**
     * Parses the ack info as an integer id; non-numeric info keeps -1. Only local ids below -1 are
     * looked up, and a -1 result is filtered out so nothing updates. Example: info "-3" belonging
     * to row 5 with status true marks row 5 SENT. Both schedulers are the main thread, so the
     * lookup reads the view list there; errors are dropped.
     */
    fun onPublishAck(publishAck: IAck) {
        mCompositeDisposable.add(
                Single.fromCallable(Callable<Int> {
                    var messageId = -1
                    try {
                        messageId = (publishAck.info as String).toInt()
                    } catch (e: Exception) {
                        // identifiers that are not numeric keep -1
                    }

                    Logger.debug("OAChat:Ack publish Message identifier for " + messageId.toString())
                    return@Callable if (messageId < -1) findMessageIndexById(messageId) else -1
                })
                        .filter { it != -1 }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { index ->
                                    Logger.debug("OAChat:Ack publish updateMessageState for adapter position - " + index.toString())
                                    mView.updateMessage(index, if (publishAck.status) MessageState.SENT else MessageState.FAILED)
                                },
                                { }))
    }

    /**
     * Returns a divider only for the first timestamp of each calendar day, compared after
     * withTimeAtStartOfDay; a second message on the same day gets null. The remembered days
     * persist until a restart clears sentDates.
     */
    fun createDayDivider(timestamp: Long): LoadingDataHolder? {
        val dateSeparator = GenesysChatMessageMapper.createDateSeparator(timestamp, dateFormatUtil, languageService)

        val dateTime = dateSeparator.dateTime.withTimeAtStartOfDay()
        if (!sentDates.contains(dateTime)) {
            sentDates.add(dateTime)
            return LoadingDataHolder(dateSeparator)
        }
        return null
    }

    /**
     * Merges an incoming message: first by its index, updating the existing group in place; then
     * against an unconfirmed local copy; otherwise a new group is appended. Messages without an
     * index are ignored.
     */
    fun addOrUpdateChatMessage(message: ChatMessage) {
        if (message.index == null) {
            return
        }
        try {
            var index = findMessageIndexById(message.index)
            if (index == -1) {
                index = findPendingMessageIndex(message)
            } else {
                val item = mView.getMessageAt(index)
                if (item is ChatMessageGroup) {
                    item.update(message)
                }
            }
            if (index == -1) {
                // For the type compared here, an unmatched message equal to one of the last bot
                // item's messageToBot texts counts as the user's choice: the bot item is rebuilt
                // as QUICK_REPLIES keeping its time, index and text, and the list scrolls to it.
                // The message itself is still appended.
                if (chatType == ChatLauncher.ChatType.AVAYA.type) {
                    // last() throws on an empty list; the surrounding catch then logs it and
                    // nothing is added.
                    val lastAdded = mView.messages.last()
                    var avayaBotItemPos = -1
                    if (lastAdded is BotMessageHolder && lastAdded.item?.type == ChatType.AVAYA_BOT) {
                        if ((lastAdded.item as ChatBotMessage).botContents != null) {
                            for (content in (lastAdded.item as ChatBotMessage).botContents!!) {
                                if (content.messageToBot == message.message) {
                                    lastAdded.update(ChatBotMessage(utcTime = (lastAdded.item as ChatBotMessage).utcTime,
                                            index = (lastAdded.item as ChatBotMessage).index,
                                            message = (lastAdded.item as ChatBotMessage).message,
                                            contentType = ContentType.QUICK_REPLIES))
                                    avayaBotItemPos = mView.indexOfMessage(lastAdded)
                                    break
                                }
                            }
                        }
                    }

                    if (avayaBotItemPos != -1) mView.scrollToPosition(avayaBotItemPos)
                }
                mView.addMessage(ChatMessageGroup(message))
            } else {
                mView.scrollToPosition(index)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Same merge order as for text, using the file index and then an unconfirmed pending
     * attachment with the same file name; an existing row copies the incoming fields via copyFrom.
     */
    fun addOrUpdateFileMessage(fileMessage: FileMessage) {
        if (fileMessage.index == null) {
            return
        }
        try {
            var index = findFileIndexById(fileMessage.index as Int)
            if (index == -1) {
                index = findPendingFileIndex(fileMessage)
            } else {
                val item = mView.getMessageAt(index)
                if (item is FileMessageItem) {
                    item.item?.copyFrom(fileMessage)
                }
            }
            if (index == -1) {
                mView.addMessage(FileMessageItem(fileMessage))
            } else {
                mView.scrollToPosition(index)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Counts UTF-16 chars, so a character outside the basic plane counts as two.
     */
    override fun isMessageTooLong(text: String): Boolean {
        return text.toCharArray().size > maxMessageLength
    }

    override fun setHeader(text: CharSequence, invisible: Boolean?) {
        sendMessage(text, invisible)
    }

    /**
     * Three paths by state: during ROUTING the text is a survey answer; in STOPPED or SURVEYING it
     * is queued and triggers a restart; otherwise non-blank text is sent when the chat is active,
     * or queued once when it is not.
     */
    private fun sendMessage(text: CharSequence, invisible: Boolean?) {
        if (chatState == ChatState.ROUTING) {
            val answer = text.toString()
            // surveyIndex is 1-based, so the current question is at surveyIndex - 1; first throws
            // when no bot row shows that title.
            val lastQuestion = surveyCampaign.questions?.questions?.get(surveyIndex - 1)?.title
            val botMessageItem = mView.messages.first {
                it is BotMessageHolder && it.item?.message == lastQuestion
            }
            botMessageItem.update(ChatBotMessage(utcTime = (botMessageItem.item as ChatBotMessage).utcTime,
                    index = (botMessageItem.item as ChatBotMessage).index, message = lastQuestion,
                    contentType = ContentType.QUICK_REPLIES, type = ChatType.PRECHAT_SURVEY))
            val botMessageIndex = mView.indexOfMessage(botMessageItem)
            mView.scrollToPosition(botMessageIndex)
            val dateInMilli = System.currentTimeMillis()
            val index = ++messageCounter
            // The answer row uses messageCounter rather than a negative local id and is already
            // SENT, because it is never sent through the client.
            val userMessage1 = ChatMessage(index,
                    answer,
                    utcTime = dateInMilli,
                    participantType = ParticipantType.CLIENT,
                    state = MessageState.SENT)
            val messageReplyOption = ChatMessageGroup(userMessage1)
            mView.addMessage(messageReplyOption)
            pendingMessages[messageReplyOption] = false
            mView.clearMessages()

            val question = surveyCampaign.questions?.questions?.get(surveyIndex - 1)
            if (question != null) {
                // Example: answering "Yes" to question 2 stores mt.prechatsurvey.2.index = "2",
                // .quest = the title and .answer = "Yes"; an answer of SKIP is stored as an empty
                // answer. Question 3 is then shown through showSurveyRated.
                val quick_text = "mt.prechatsurvey." + surveyIndex.toString() + "."
                surveyOptionsSelectedMap[quick_text + "index"] = surveyIndex.toString()
                surveyOptionsSelectedMap[quick_text + "quest"] = surveyCampaign.questions?.questions?.get(surveyIndex - 1)?.title!!
                surveyOptionsSelectedMap[quick_text + "answer"] = if (answer != "SKIP") answer else ""
                // For a SKILL question the answer is matched by name against its tags, and the
                // matching tag's id becomes mt.survey_skill; the loop does not stop, so the last
                // matching tag wins.
                if (question.type == SurveyFieldType.SKILL && question.data != null) {
                    val list = question.data as List<Tags>
                    for (tag: Tags in list) {
                        if (tag.name == answer && tag.id != null)
                            surveyOptionsSelectedMap["mt.survey_skill"] = tag.id
                    }
                }
                Logger.log("OAChat: SurveyOptionsSelectedMap -" + surveyOptionsSelectedMap.toString())
                showSurveyRated(surveyCampaign, surveyIndex + 1)
            }
            return
        }
        // This event is tracked on every call outside the survey, before the restart branch and
        // the blank check.
        val properties = AnalyticsEvent.create()
        val paramsHashMap = properties.params
        paramsHashMap["chat_vendor"] = chatType
        analyticsUtil.trackEvent("Help & Support", "Chat message sent", properties)

        // Resets per-session state (pending maps, day dividers, local id counter, read progress
        // and flags) while keeping the text in queuedMessages, so onChatConnected sends it once
        // the restarted chat connects.
        if (chatState == ChatState.STOPPED || chatState == ChatState.SURVEYING) {
            queuedMessages.add(text)
            mView.hideKeyboard()
            mView.showMessage("")
            pendingAttachments.clear()
            pendingMessages.clear()
            sentDates.clear()
            capturedImageFile = null
            count.set(-1)
            visible = false
            progress = 0
            attachmentFlag = null
            routingState = false

            setChatStateAbstract(ChatState.RESTARTING)
            return
        }

        // Do not send the message if the chat is not yet connected, just add it to the queue for now
        if (text.toString().trim() == "") {
            return
        } else if (MediaUtils.isChatActive(chatState)) {
            // For the type compared here, an invisible send first turns the last bot item's
            // content into quick replies.
            if (invisible == true)
                if (chatType == ChatLauncher.ChatType.AVAYA.type)
                    this.updateLastBotMessage()

            // The negative local id is sent as the message's client identifier; onPublishAck
            // parses the ack info as such an id to mark the row SENT or FAILED.
            val messageId = count.decrementAndGet()
            val userMessage = ChatMessage(messageId,
                    text.trim().toString(), GenesysChatMessageMapper.formatTime(System.currentTimeMillis()), System.currentTimeMillis(), ParticipantType.CLIENT,
                    state = MessageState.SENDING)
            val messageItem = ChatMessageGroup(userMessage)
            mView.addMessage(messageItem)
            pendingMessages[messageItem] = false

            chatClient.sendMessage(text.toString(), userMessage.index.toString())
            mView.clearMessages()
        } else {
            // Repeated texts that compare equal are queued only once while waiting.
            if (!queuedMessages.contains(text)) {
                queuedMessages.add(text)
            }
        }
    }

    private fun findPendingMessageIndex(message: ChatMessage): Int {
        var index = -1
        try {
            val item = mView.messages.first {
                it is ChatMessageGroup && pendingMessages.containsKey(it) && pendingMessages[it] == false &&
                        (it.item?.message == message.message ||
                                (message.message != null && message.message.contains("http://") &&
                                        it.item?.message != null && "http://" + it.item?.message == message.message))
            }
            item.update(message)
            if (pendingMessages.containsKey(item)) {
                pendingMessages[item as ChatMessageGroup] = true
            }
            index = mView.indexOfMessage(item)
        } catch (e: Exception) {
            // no pending message matches
        }
        return index
    }

    /**
     * Matches an unconfirmed pending attachment by file name only, copies the server's file data
     * into it and marks it confirmed; no match gives -1.
     */
    private fun findPendingFileIndex(fileMessage: FileMessage): Int {
        var index = -1
        try {
            val item = mView.messages.first {
                it is FileMessageItem && pendingAttachments.containsKey(it) && pendingAttachments[it] == false &&
                        it.item?.fileName == fileMessage.fileName
            }
            (item.item as FileMessage).copyFrom(fileMessage)
            if (pendingAttachments.containsKey(item)) {
                pendingAttachments[item as FileMessageItem] = true
            }
            index = mView.indexOfMessage(item)
        } catch (e: Exception) {
            // no pending attachment matches
        }
        return index
    }

    /**
     * Compares with ==, so the upload result must carry an attachment equal to the Uri or File
     * that was sent.
     */
    private fun findFileItemByAttachment(attachment: Any?): ListItem<*>? {
        return mView.messages.firstOrNull { it is FileMessageItem && it.item?.attachment == attachment }
    }

    private fun findFileItemById(fileId: String?): ListItem<*>? {
        return mView.messages.firstOrNull { it is IFileHandler && it.fileId == fileId }
    }

    /**
     * Returns the adapter position of the first ChatMessage whose index equals id, or -1 when
     * there is none.
     */
    fun findMessageIndexById(id: Int): Int {
        var index = -1
        try {
            val item = mView.messages.first { it.item is ChatMessage && (it.item as ChatMessage).index == id }
            index = mView.indexOfMessage(item)
        } catch (e: NoSuchElementException) {
            // no message with this identifier
        }
        return index
    }

    private fun findFileIndexById(id: Int): Int {
        var index = -1
        try {
            val item = mView.messages.first { it.item is FileMessage && (it.item as FileMessage).index == id }
            index = mView.indexOfMessage(item)
        } catch (e: NoSuchElementException) {
            // no file message with this identifier
        }
        return index
    }

    /**
     * Any value other than "1" counts as no agent available and only shows the unavailable notice
     * with typing disabled. When available, a setting decides between deferring the connection to
     * showWaitingForAgent and connecting now.
     */
    override fun showConfirmation(availabilityResponse: AgentAvailabilityResponse) {
        Log.i("OAChat", "Agent availability status: " + availabilityResponse.chatAvailable)

        if (!availabilityResponse.chatAvailable.equals("1")) {
            val systemItemHolder = GenesysChatMessageMapper.createSystemItem(languageService.getString(ChatStringKeys.CHAT_UNAVAILABLE).toString())
            mView.setTypingEnabled(false)
            mView.addMessage(ChatMessageGroupItem(systemItemHolder))
            return
        }

        val startCometDWhenUserStartsTyping = helpAndSupportSettings.liveChat?.genesysChatDetails()
            ?.startCometDWhenUserStartsTyping()
        if (startCometDWhenUserStartsTyping == true) {
            showWaitingForAgent()
        } else {
            val params = GenesysChatMessageMapper.createConnectParameters(false)
            chatClient.connect(params)
        }
    }

    override fun showCampaignError() {
        val systemItem = GenesysChatMessageMapper.createSystemItem(languageService.getString(ChatStringKeys.WAITING_FOR_AGENT).toString())
        mView.setTypingEnabled(false)
        mView.addMessage(ChatMessageGroupItem(systemItem))
    }

    /**
     * Each of these factory methods first clears the factory's recorded errors, then builds a
     * composer on the main thread bound to the close-host action; only observeProfiles passes a
     * retry, which calls mInteractor.requestAgent.
     */
    override fun observeUser(): ErrorComposer<InitializeChatMessage> {
        NetworkErrorComposerFactory.clearErrors()
        return NetworkErrorComposerFactory.create<InitializeChatMessage>(mView.viewContext, null, AndroidSchedulers.mainThread(), ActionIdentifier("Action.CloseHost"))
                as ErrorComposer<InitializeChatMessage>
    }

    override fun observeProfiles(): ErrorComposer<StreamData<IProfile>> {
        NetworkErrorComposerFactory.clearErrors()
        return NetworkErrorComposerFactory.create<StreamData<IProfile>>(mView.viewContext, Runnable(mInteractor::requestAgent), AndroidSchedulers.mainThread(), ActionIdentifier("Action.CloseHost"))
                as ErrorComposer<StreamData<IProfile>>
    }

    /**
     * Both connect-time composers are created while the connect parameters are built, and each
     * clears the factory's errors again.
     */
    private fun createInitializeErrorComposer(): ObservableTransformer<InitializeResponse, InitializeResponse> {
        NetworkErrorComposerFactory.clearErrors()
        return NetworkErrorComposerFactory.create<InitializeResponse>(mView.viewContext, null, AndroidSchedulers.mainThread(), ActionIdentifier("Action.CloseHost"))
                as ObservableTransformer<InitializeResponse, InitializeResponse>
    }

    private fun createResponseErrorComposer(): ObservableTransformer<ResponseMessage, ResponseMessage> {
        NetworkErrorComposerFactory.clearErrors()
        return NetworkErrorComposerFactory.create<ResponseMessage>(mView.viewContext, null, AndroidSchedulers.mainThread(), ActionIdentifier("Action.CloseHost"))
                as ObservableTransformer<ResponseMessage, ResponseMessage>
    }

    override fun observeSurveys(): ErrorComposer<CampaignResponse> {
        NetworkErrorComposerFactory.clearErrors()
        return NetworkErrorComposerFactory.create<CampaignResponse>(mView.viewContext, null, AndroidSchedulers.mainThread(), ActionIdentifier("Action.CloseHost"))
                as ErrorComposer<CampaignResponse>
    }

    /**
     * With a stored identifier it resumes by connecting at once. Otherwise, when agent
     * availability checking is on, it hands the availability URL to mInteractor.fetchSurvey; when
     * it is off, the connection is deferred.
     */
    fun connectChat2(userId: String?) {
        log("connectChat")
        Logger.log("OAChat -" + "connectChat():" + shouldResumeChat(userId))
        //resume chat
        if (shouldResumeChat(userId)) {
            val params = GenesysChatMessageMapper.createConnectParameters(false)
            chatClient.connect(params)
            return
        }

        val isAvailable = helpAndSupportSettings.liveChat?.genesysChatDetails()?.checkAgentAvailability()
        if (isAvailable == true) {
            mInteractor.fetchSurvey(helpAndSupportSettings.liveChat?.genesysChatDetails()?.agentAvailabilityApiUrl()!!)
        } else {
            showWaitingForAgent()
        }
    }

    /**
     * Puts the screen into WAITING_FOR_FIRST_MESSAGE with the keyboard hidden, typing disabled,
     * attachments cleared and a waiting notice; onResume2 connects from this state.
     */
    private fun showWaitingForAgent() {
        mView.hideKeyboard()
        chatState = ChatState.WAITING_FOR_FIRST_MESSAGE
        interactorHandler.clearAttachment()
        mView.showRetry()
        val systemItem = GenesysChatMessageMapper.createSystemItem(languageService.getString(ChatStringKeys.WAITING_FOR_AGENT).toString())
        mView.setTypingEnabled(false)
        mView.addMessage(ChatMessageGroupItem(systemItem))
    }

    /**
     * Builds the post-chat survey payload from the campaign and survey ids (empty when absent),
     * surveyPost and the answers, then posts it with the stored chat identifier, which may be
     * null. profileId is first overwritten with the campaign's value, so the identifier lookup
     * here and onSessionEnded's removal use that profile.
     */
    override fun showList(questions: List<String>?) {
        Logger.log("OAChat: PostChatSurvey Response " + questions.toString())
        var campaignId = ""
        var surveyId = ""
        val campaignId1 = surveyCampaign.campaignId
        if (campaignId1 != null)
            campaignId = campaignId1
        val postChatSurvey1 = surveyCampaign.postChatSurvey
        if (postChatSurvey1 != null) {
            val surveyID = postChatSurvey1.surveyId
            if (surveyID != null)
                surveyId = surveyID
        }
        val surveyPayload = ChatMessageMapper.createSurveyPayload(campaignId, surveyId, surveyPost, questions)
        profileId = surveyCampaign.profileId
        val chatIdentifier = getChatIdentifier(profileId)
        Logger.log("OAChat: submitPostChatSurvey: Chat Identifier " + chatIdentifier.toString())
        mInteractor.postSurvey(chatIdentifier,
                helpAndSupportSettings.liveChat.avayaChatDetails()?.apiUrl()!!,
                "csportal/v1/survey", surveyPayload)
    }

    /**
     * Runs after the post-chat survey is accepted: marks the session stopped, forgets the
     * profile's chat identifier so the next open starts fresh, and terminates with reason "close".
     */
    override fun onSessionEnded() {
        Logger.log("OAChat: PostChat Survey submitted successfully")
        oaChatManager.setState(ChatSession.SessionState.STOPPED)
        removeChatIdentifier(profileId)
        chatClient.terminateChat(reason = "close")
    }

    /**
     * Rebuilds the newest bot row of the bot type with QUICK_REPLIES content, keeping its time,
     * index and text, and scrolls to it; with no such row nothing changes.
     */
    fun updateLastBotMessage() {
        val messageItem = mView.messages
                .findLast { it is BotMessageHolder && it.item?.type == ChatType.AVAYA_BOT }
                ?.apply {
                    this.update(ChatBotMessage(utcTime = (this.item as ChatBotMessage).utcTime,
                            index = (this.item as ChatBotMessage).index,
                            message = (this.item as ChatBotMessage).message,
                            contentType = ContentType.QUICK_REPLIES))
                }

        var messagePosition = -1
        messageItem?.apply {
            messagePosition = mView.indexOfMessage(this)
        }
        if (messagePosition != -1) {
            mView.scrollToPosition(messagePosition)
        }
    }

    /**
     * A chat counts as resumable when any value is stored under the key derived from the profile
     * id; a null or empty id never resumes.
     */
    private fun shouldResumeChat(profileId: String?): Boolean {
        if (profileId.isNullOrEmpty())
            return false
        val chatIdentifier = ChatIdentifierUtil.toIdentifier(profileId)
        Logger.log("OAChat - insideShouldResumeChat::profileId - $profileId")
        Logger.log("OAChat - insideShouldResumeChat::chatIdentifier - ${globalPreferences.prefs.getString(chatIdentifier)}")

        return globalPreferences.prefs.getString(chatIdentifier) != null
    }

    fun getChatIdentifier(profileId: String?): String? {
        if (profileId.isNullOrEmpty()) {
            return null
        }
        val identifier: String = ChatIdentifierUtil.toIdentifier(profileId)
        return globalPreferences.prefs.getString(identifier)
    }

    /**
     * Stores the identifier under the key derived from the profile id; a null or empty profile id
     * stores nothing.
     */
    fun saveChatIdentifier(profileId: String?, chatIdentifier: String?) {
        if (profileId.isNullOrEmpty()) {
            return
        }

        val identifier = ChatIdentifierUtil.toIdentifier(profileId)
        globalPreferences.prefs.putString(identifier, chatIdentifier)
    }

    /**
     * Only a null id is skipped here, while the get and save helpers also skip empty ids.
     */
    fun removeChatIdentifier(profileId: String?) {
        Logger.log("OAChat: Chat identifier removed")
        if (profileId == null) {
            return
        }
        Logger.log("OAChat: removing chat identifier for profileId $profileId")
        val identifier = ChatIdentifierUtil.toIdentifier(profileId)
        globalPreferences.prefs.remove(identifier)
    }

    /**
     * Stores the open time as a string that trackAgentJoined later subtracts from.
     */
    protected fun trackChatOpened() {
        preferences.chatOpenedTimestamp = System.currentTimeMillis().toString()
        val properties = AnalyticsEvent.create()
        properties.params["label"] = "Entered from help section"
        properties.params["chat_vendor"] = chatType
        analyticsUtil.trackEvent("Help & Support", "Chat page opened", properties)
    }

    /**
     * Reports whole seconds since trackChatOpened: opened at 10000 ms and joined at 72500 ms gives
     * "62". toLong needs a numeric stored value, so trackChatOpened has to run first.
     */
    protected fun trackAgentJoined() {
        val timeSpent = ((System.currentTimeMillis() - preferences.chatOpenedTimestamp.toLong()) / 1000).toString()
        val agent = if (humanAgentJoined) "human" else "bot"
        val properties = AnalyticsEvent.create()
        properties.params["agent"] = agent
        properties.params["chat_vendor"] = chatType
        properties.params["label"] = timeSpent
        analyticsUtil.trackEvent("Help & Support", "Chat agent joined", properties)
    }

    protected fun trackMessageDelivered() {
        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        analyticsUtil.trackEvent("Help & Support", "Chat message delivered", properties)
    }

    protected fun trackMessageReceived() {
        val agent = if (humanAgentJoined) "human" else "bot"
        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        properties.params["agent"] = agent
        analyticsUtil.trackEvent("Help & Support", "Chat message received", properties)
    }

    /**
     * Stores the exit time that readyToInitChat turns into the resume delay, and labels the exit
     * by agentActive.
     */
    protected fun trackChatExit() {
        preferences.userExitTimestamp = System.currentTimeMillis().toString()
        val label = if (agentActive) "Agent Active" else "Agent Inactive"
        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        properties.params["label"] = label
        analyticsUtil.trackEvent("Help & Support", "Chat exit", properties)
    }

    private fun trackDocumentFailure(errorMessage: String) {
        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        properties.params["errorMessage"] = errorMessage
        analyticsUtil.trackEvent("Help & Support", "Chat document sent failure", properties)
    }

    private fun trackSurveyRequested() {
        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        analyticsUtil.trackEvent("Help & Support", "Chat survey requested", properties)
    }

    protected fun trackSurveyClosed() {
        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        analyticsUtil.trackEvent("Help & Support", "Chat survey closed", properties)
    }

    protected fun trackTransferToHuman() {
        val properties = AnalyticsEvent.create()
        properties.params["chat_vendor"] = chatType
        analyticsUtil.trackEvent("Help & Support", "Chat transfer to human agent", properties)
    }

    /**
     * Opens the picker only when the permission request emits true; a denial is filtered out, so
     * nothing happens.
     */
    override fun requestDocumentPermission() {
        mCompositeDisposable.add(rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE")
                .filter { granted -> granted }
                .subscribe { mView.openDocumentPicker() })
    }

    /**
     * Only a true result from the request opens the camera; a false one is filtered out.
     */
    override fun requestCameraPermission() {
        mCompositeDisposable.add(rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .filter { granted -> granted }
                .subscribe { mView.openCamera() })
    }

    abstract fun onAckDisconnect(ack: IAck)

    abstract fun onMessage(payload: Any?)

    abstract fun onAckPublish(ack: IAck)

    /**
     * Subclasses apply state changes here; restartRunnable, showResult and sendMessage all use it
     * to enter RESTARTING.
     */
    abstract fun setChatStateAbstract(state: ChatState)
}
