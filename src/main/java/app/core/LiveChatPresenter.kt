/*
 * Drives the Avaya live chat screen by tying its lifecycle, CometD acknowledgements and incoming
 * AvayaMessage payloads to view, router and interactor calls. onCreate picks one of three paths:
 * restoring a persistent session, reopening a pending post-chat survey, or closing the interactor.
 * Payloads are dispatched by event name into status, participant, typing and disconnect handling,
 * and each rendered item advances notificationRequestId so items carry sequential ids. Acks for
 * "open" and "chatsend" update session state, store the chat identifier or schedule a restart.
 * chatState, isSendingPaused, isConnectionPending and profileId are shared flags that the
 * lifecycle methods and message handlers read and write in turn.
 */
package app.core

import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.core.content.FileProvider

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.utils.StorageUtils
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

import dagger.Lazy

import java.io.File

class LiveChatPresenter(
    mView: ChatLogView,
    mRouter: ChatUploadView,
    mInteractor: ChatActions,
    routerHelper: ChatAttachmentView,
    oaChatManager: LanguageService,
    surveyCampaign: Lazy<ChatSession>,
    authToken: ChatNavigator,
    numberTool: DateFormatUtil,
    avayaChatApiManager: UserCredentialsStore,
    connectivityUtil: ApiClientFactory,
    authPreferences: IHelpAndSupportSettings,
    dynatraceAction: ChatStorage,
    environment: PhoneNumberTool,
    botUtils: Lazy<AnalyticsTracker>,
    bufferSize: ChatSessionHandler,
    interactorHandler: FeatureManager,
    chatClient: ChatConfig,
    oaChatAvayaClient: Lazy<NotificationHelper>

) : BaseLiveChatPresenter(
    mView,
    mRouter,
    mInteractor,
    routerHelper,
    oaChatManager,
    surveyCampaign,
    authToken,
    numberTool,
    avayaChatApiManager,
    connectivityUtil,
    authPreferences,
    dynatraceAction,
    environment,
    botUtils,
    bufferSize,
    interactorHandler,
    chatClient,
    oaChatAvayaClient
){

    private var attachmentEnabled: Boolean = false

    override fun isReady(): Boolean {
        // True only when the settings explicitly enable attachment upload; a missing live chat or
        // Avaya section in the chain yields false.
        return helpAndSupportSettings.liveChat?.avayaChatDetails()?.isAttachmentUploadEnabled() ?: false
    }

    override fun isActive(): Boolean {
        return attachmentEnabled
    }

    override fun onCreate() {
        super.onCreate()
        val chatSessionId = mAuthPreferences.idToken
        // The id token is copied into chatSession here, before any request is built, because
        // showAgent later puts chatSession into both the initialize payload and the chat request.
        chatSession = chatSessionId
        if (!connectivityUtil.isConnected) {
            // When offline the view gets runOnUi(null) and no session is initialized;
            // onAckHandshake makes the same call for a failed handshake while offline.
            mView.runOnUi(null)
        } else {
            mInteractor.initializeSession()
            mInteractor.init()
            onChatPageOpened()
            // A session is restored only when three things hold: the CometD connection is
            // configured as persistent, the client still reports connected, and the chat manager
            // is not STOPPED. Anything else closes the interactor.
            if (trackSurveyRequested() && chatClient.cometDConnected() && oaChatManager.state != ChatSession.SessionState.STOPPED) {
                if (oaChatManager.state != ChatSession.SessionState.SURVEYING) {
                    createInitializeErrorComposer()
                } else {
                    // While SURVEYING, the pending request is cast to CampaignResponse. If it
                    // carries a post-chat survey, its profileId is taken, the survey is shown and
                    // history is reloaded. A missing or different request closes the interactor
                    // instead.
                    val campaignResponse = oaChatManager.pendingRequest as? CampaignResponse
                    if (campaignResponse?.postChatSurvey != null) {
                        profileId = campaignResponse.profileId
                        showSurvey(campaignResponse)
                        createInitializeErrorComposer()
                    } else {
                        showWaitingForAgent()
                    }
                }
            } else {
                showWaitingForAgent()
            }
        }
    }

    private fun showWaitingForAgent() {
        // The current handle is disposed only if it exists and is still live, and it is then
        // cleared in every case. The same steps open setChatStateAbstract.
        if (interactorHandler.currentCallHandle() != null && interactorHandler.currentCallHandle()?.isDisposed == false) {
            interactorHandler.currentCallHandle()?.dispose()
        }
        interactorHandler.setCallHandle(null, null, null)
        mInteractor.close()
    }

    private fun createInitializeErrorComposer() {
        // Hides the keyboard, moves chatState to RESTORE, posts the in-live-chat subtitle and then
        // asks the interactor for the message history.
        logChatWindowStatus("clientConnectedGetQueueMessages")
        mView.hideKeyboard()
        chatState = ChatState.RESTORE
        mView.addTextMessage(mLanguageService.getString(AppResourceIds.ChatStringKeys.subtitleInLiveChat))
        mInteractor.loadHistory()
    }

    override fun onStart() {
        super.onStart()
        // Coming back to the screen while SURVEYING treats the survey as closed.
        if (chatState == ChatState.SURVEYING) {
            onSurveyClosed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the chat is active and a pending handle exists and is disposed. A null
        // pending handle makes the comparison false, so nothing resumes.
        if (MediaUtils.isChatActive(chatState) && interactorHandler.pendingCallHandle()?.isDisposed == true) {
            interactorHandler.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // The pending handle disposed here is what onResume checks before resuming.
        interactorHandler.pendingCallHandle()?.dispose()
    }

    override fun onStop() {
        super.onStop()
        // Marks a reconnect as pending, so the next successful "open" ack calls startChatSession
        // again and clears the flag.
        isConnectionPending = true
        // With a non-persistent configuration the client disconnects on stop. With a persistent
        // one the connection is kept, so onCreate can take the restore path.
        if (!trackSurveyRequested()) {
            logChatWindowStatus("Aavaya onStop")
            chatClient.disconnectChat(true)
        }
        onChatExit()
    }

    override fun onDestroy() {
        // Flags are reset, both call handles are disposed, the manager disconnects and the handler
        // is released, all before super.onDestroy runs.
        isSendingPaused = false
        setAgentActive(false)
        interactorHandler.currentCallHandle()?.dispose()
        oaChatManager.disconnect()
        interactorHandler.pendingCallHandle()?.dispose()
        interactorHandler.release()
        super.onDestroy()
    }

    private fun trackSurveyRequested(): Boolean {
        // Only an explicit true counts; a null anywhere in the chain gives false.
        return helpAndSupportSettings.liveChat?.avayaChatDetails()?.keepCometDConnectionPersistent() == true
    }

    override fun onPayloadDisplay(payload: Any?) {
        // Payloads are ignored while the chat is IDLE. The session id is set from the message text
        // before the event is read, so this happens even when the event is null.
        if (payload is AvayaMessage && chatState != ChatState.IDLE) {
            oaChatManager.setSessionId(payload.chatMessage.message)
            val event = payload.event ?: return
             when (event) {
                "personLeft", "callConnected", "personEntered", "callInitiated" -> {
                     // Status-only events record the call id as the survey request key, take the
                     // next id and render a notice.
                     setSurveyRequestKey(payload.callId)
                notificationRequestId++
                showStatusMessage(payload.chatMessage)
            }
                "callReentered" -> {
                     setSurveyRequestKey(payload.callId)

                    // isSendingPaused acts as a started-once guard: only the first re-entry or
                    // received chat starts the session, and it is cleared again on disconnect and
                    // destroy.
                    if (!isSendingPaused) {
                        startChatSession()
                        isSendingPaused = true
                    }
                    // The replayed history is shown oldest first. The id is incremented before the
                    // userType check, so an item with a null userType still uses up an id even
                    // though it is skipped.
                    payload.chatMessageList?.sortedWith(TimestampComparator)?.forEach { chatMessage ->
                        notificationRequestId++
                        when (chatMessage.userType ?: return@forEach) {
                            "system" -> {
                                // This test reads the url of the payload's own chatMessage, not
                                // the url of the replayed item.
                                if (payload.chatMessage.url.isNullOrEmpty()) {
                                    showStatusMessage(chatMessage)
                                } else {
                                    showParticipantMessage(chatMessage)
                                }
                            }
                            "agent", "caller" -> showParticipantMessage(chatMessage)
                            else -> Unit
                        }
                    }
                }
                "callDisconnected" -> {
                    notificationRequestId++
                    showStatusMessage(payload.chatMessage)
                    isSendingPaused = false
                    // On disconnect, chatState becomes STOPPED and the ended subtitle is shown
                    // before the survey setting is checked.
                    chatState = ChatState.STOPPED
                    mView.onRefresh()
                    mView.addTextMessage(mLanguageService.getString(AppResourceIds.ChatStringKeys.subtitleChatEnded))
                    // If the survey is enabled, both the local and the manager state become
                    // SURVEYING and the survey is shown. Otherwise the stored chat identifier for
                    // profileId is removed, the manager is stopped and "close" is sent.
                    if (helpAndSupportSettings.liveChat?.avayaChatDetails()?.enablePostChatSurvey() == true) {
                        chatState = ChatState.SURVEYING
                        oaChatManager.state = ChatSession.SessionState.SURVEYING
                        mView.showAction(surveyCampaign.postChatSurvey)
                    } else {
                        removeChatIdentifier(profileId)
                        oaChatManager.state = ChatSession.SessionState.STOPPED
                        chatClient.terminateChat(command = "close")
                    }
                }
                "typingstatus" -> {
                    // The two flag checks are independent, so a single payload may remove the
                    // typing indicator, append it, or do neither.
                    if (ChatMessageMapper.isSystemFlagSet(payload)) {
                        mView.removeMessage(typingIndicator)
                    }
                    if (ChatMessageMapper.isSystemFlagUnset(payload)) {
                        mView.appendMessage(typingIndicator)
                    }
                }
                "urlReceived", "chatReceived" -> {
                    if (!isSendingPaused) {
                        // The first received message adds a day divider for its timestamp and
                        // starts the session. Later messages skip this step until isSendingPaused
                        // is cleared.
                        createDayDivider(payload.chatMessage.dateTimeStamp.toLong())?.let { mView.addMessage(it) }
                        startChatSession()
                        isSendingPaused = true
                    }
                    notificationRequestId++

                    if (payload.chatMessage.userType == "system" && payload.chatMessage.url.isNullOrEmpty()) {
                        showStatusMessage(payload.chatMessage)
                    } else {
                        showParticipantMessage(payload.chatMessage)
                    }
                }
            }
        }
    }

    override fun onAckPublish(ack: IAck) {
        Logger.debug("OAChat:Ack publish received with  $ack")
        // A failed ack while offline posts not-connected. Otherwise a "close" ack returns at once
        // and any other command posts the in-live-chat subtitle. Both routes then reach the
        // command dispatch below.
        if (!ack.status && !connectivityUtil.isConnected) {
            mView.addTextMessage(mLanguageService.getString(AppResourceIds.ChatStringKeys.subtitleNotConnected))
        } else {
            if (ack.command?.equals("close", ignoreCase = true) == true) {
                return
            }
            mView.addTextMessage(mLanguageService.getString(AppResourceIds.ChatStringKeys.subtitleInLiveChat))
        }
        // A null command ends handling after the subtitle.
        when (ack.command ?: return) {
            "open" -> {
                // A failed open schedules restartRunnable when online, or sets a connection-error
                // title when offline; either way the not-connected subtitle follows.
                if (!ack.status) {
                    if (connectivityUtil.isConnected) {
                        mView.postDelayed(restartRunnable)
                    } else {
                        mView.setTitle(mLanguageService.getString(AppResourceIds.ChatStringKeys.connectionError))
                    }
                    mView.addTextMessage(mLanguageService.getString(AppResourceIds.ChatStringKeys.subtitleNotConnected))
                } else {
                    // A successful open marks the manager STARTED, restarts the session if onStop
                    // left a reconnect pending, and stores the client's chat identifier under
                    // profileId. showAgent later reads it back.
                    oaChatManager.state = ChatSession.SessionState.STARTED
                    if (isConnectionPending) {
                        startChatSession()
                        isConnectionPending = false
                    }
                    mView.addTextMessage(mLanguageService.getString(AppResourceIds.ChatStringKeys.subtitleInLiveChat))
                    val chatIdentifier = chatClient.chatIdentifier()
                    Logger.info("OAChat:Stored chat identifier $chatIdentifier")
                    saveChatIdentifier(profileId, chatIdentifier)
                }
            }
            "chatsend" -> {
                // A chatsend ack without info is dropped. Delivery is reported only on success,
                // but onPublishAck runs for both outcomes.
                if (ack.info == null) {
                    return
                }
                if (ack.status) {
                    onMessageDelivered()
                }
                onPublishAck(ack)
            }
        }
    }

    /**
     * Decisions rely on the current this.chatState. The call handle is cleared first, and the
     * state then always becomes RESTARTING. Leaving SURVEYING closes the interactor directly,
     * while any other state disconnects the client, and a later successful handshake in RESTARTING
     * closes the interactor.
     */
    override fun setChatStateAbstract(chatState: ChatState) {
        if (interactorHandler.currentCallHandle() != null && interactorHandler.currentCallHandle()?.isDisposed == false) {
            interactorHandler.currentCallHandle()?.dispose()
        }
        interactorHandler.setCallHandle(null, null, null)
        if (this.chatState == ChatState.SURVEYING) {
            this.chatState = ChatState.RESTARTING
            mInteractor.close()
        } else {
            this.chatState = ChatState.RESTARTING
            chatClient.disconnectChat()
        }
    }

    override fun showAgent(profile: IProfile?, phoneNumber: String?) {
        val userId = profile?.id
        profileId = userId
        // The number is normalized only when the environment language is "pl"; spaces are then
        // stripped for the user info.
        val avayaPhoneNumber = if (environment.language == "pl") phoneNumberTool.normalizeNumber(phoneNumber) else phoneNumber

        val normalizeUsername = avayaPhoneNumber?.replace(" ", "")
        setUserInfo(UserInfo(profile?.id, normalizeUsername, profile?.firstName, profile?.lastName, email = profile?.email))
        // Looks up the identifier that the "open" ack saved for this profile id, so a returning
        // user's request carries it.
        val chatIdentifier = getChatIdentifier(profile?.id)
        Logger.info("OAChat: onProfileAndPrimaryServiceReceived: Chat Identifier $chatIdentifier")
        val initializePayload = ChatMessageMapper.createInitializePayload(chatSession)
        // The apiUrl is force-unwrapped, so a missing Avaya API url throws here.
        mInteractor.requestUser(
            ChatMessageMapper.createChatRequest(
                chatSession = chatSession,
                url = helpAndSupportSettings.liveChat?.avayaChatDetails()?.apiUrl()!!,
                payload = initializePayload,
                chatIdentifier = chatIdentifier
            )
        )
        // The handler receives the number as it was before spaces were stripped.
        interactorHandler.showProfileResponse(Pair(profile, avayaPhoneNumber))
    }

    override fun showNotice(data: FileMessage) {
        // Without a local attachment nothing happens. An image passes only its fileId to the
        // router. Other files go to onImageSelected: a Uri is passed directly, and a File is
        // turned into a content Uri through the "<package>.fileprovider" authority.
        val localAttachment = data.localAttachment ?: return
        if (data.fileType == FileType.IMAGE) {
            data.fileId?.let { mRouter.setFileName(it) }
        } else {
            if (localAttachment is Uri) {
                mRouter.onImageSelected(localAttachment)
            }
            if (localAttachment is File) {
                val context = mView.viewContext
                val path = "${context.applicationContext.packageName}.fileprovider"
                mRouter.onImageSelected(FileProvider.getUriForFile(context, path, localAttachment))
            }
        }
    }

    override fun onAckHandshake(ack: IAck) {
        Logger.debug("OAChat:Ack subscription received with  $ack")
        when {
            // A failed handshake while offline mirrors the offline branch of onCreate, and a
            // successful one during RESTARTING finishes the restart by closing the interactor.
            !ack.status && !connectivityUtil.isConnected -> mView.runOnUi(null)
            ack.status && chatState == ChatState.RESTARTING -> {
                mInteractor.close()
            }
            else -> Unit
        }
    }

    private fun showStatusMessage(data: ChatUserData) {
        if (isHiddenMessage(data)) {
            // Callers increment notificationRequestId before calling, so this decrement gives the
            // id back. Example: 5 becomes 6 at the caller and returns to 5 here.
            notificationRequestId--
        } else {
            // A day divider takes an id of its own. With the id at 6, the divider pushes it to 7
            // and the notice is mapped with 7.
            createDayDivider(data.dateTimeStamp.toLong())?.let {
                notificationRequestId++
                mView.addMessage(it)
            }
            val message = ChatMessageMapper.mapNoticeMessage(data, notificationRequestId)
            mView.addMessage(NoticeHolder(message))
        }
    }

    private fun showParticipantMessage(data: ChatUserData) {
        if (isHiddenMessage(data)) {
            notificationRequestId--
        } else if (data.isBot == true) {
            updateLastBotMessage()
            val botMessage = ChatMessageMapper.mapBotMessage(data, notificationRequestId)
            mView.addMessage(BotMessageHolder(botMessage))
        } else {
            createDayDivider(data.dateTimeStamp.toLong())?.apply {
                mView.addMessage(this)
                notificationRequestId++
            }
            val messageString = buildLinkText(data)
            val avayaMessage = ChatMessageMapper.mapChatMessage(data, notificationRequestId, messageString)
            if (avayaMessage.participantType == ParticipantType.CLIENT) {
                val message = avayaMessage.message
                // a message carrying the server name marker refers to an uploaded file
                if (message != null && message.contains("%serverName%")) {
                    val fileName = message.substring(21)
                    val rootFile = StorageUtils.findFile(mView.viewContext, fileName)
                    val message = ChatMessageMapper.mapFileMessage(avayaMessage, rootFile, notificationRequestId, fileName)
                    val fileId = message.fileId
                    val index = message.index
                    // The manager's agent status is updated only when both fileId and index are
                    // present.
                    if (fileId != null && index != null) {
                        oaChatManager.updateAgentStatus(fileId, index)
                    }
                    if (message.participantType == ParticipantType.CLIENT) {
                        addOrUpdateFileMessage(message)
                    } else {
                        mView.addMessage(ChatFileHandler(message))
                    }
                    // The file message is sent only when its size does not exceed bufferSize.
                    if (message.sizeInBytes <= bufferSize) {
                        sendFileMessage(message)
                    }
                } else {
                    // Plain client text goes through addOrUpdateChatMessage.
                    addOrUpdateChatMessage(avayaMessage)
                }
            } else {
                // Messages from other participants are added after the typing indicator is
                // removed.
                mView.removeMessage(typingIndicator)
                mView.addMessage(ChatGroupItem(avayaMessage))
            }
        }
    }

    private fun buildLinkText(data: ChatUserData): SpannableString? {
        // A message without spanned text yields null. Otherwise every URLSpan in a mutable copy is
        // swapped for a clickable span.
        val spannable = data.spannedString ?: return null
        val stringBuilder = SpannableStringBuilder(spannable)
        val urls = stringBuilder.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urls) {
            linkifySpan(stringBuilder, span)
        }
        return SpannableString.valueOf(stringBuilder)
    }

    private fun linkifySpan(builder: SpannableStringBuilder, span: URLSpan) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (!span.url.startsWith("http", true)) {
                    mRouter.openUrl("http://${span.url}")
                } else {
                    mRouter.openUrl(span.url)
                }
            }
        }
        builder.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The original URLSpan is removed so that only the new clickable span handles taps.
        builder.removeSpan(span)
    }

    private fun isHiddenMessage(data: ChatUserData): Boolean {
        val message = data.message
        // When no escalate question is configured, the literal fallback is used for the
        // comparison.
        val escalateQuestion = helpAndSupportSettings.liveChat?.avayaChatDetails()?.escalateQuestion() ?: "No escalate question"
        // Null or empty text is never hidden. Hidden messages are system messages starting with
        // "#", any message equal to the escalate question, and non-system messages that start with
        // "%technical%" and do not mention "buttons".
        return when {
            message.isNullOrEmpty() -> false
            message.startsWith("#") && data.userType == "system" -> true
            message == escalateQuestion -> true
            message.startsWith("%technical%") && !message.contains(
                "buttons") && data.userType != "system" -> true
            else -> false
        }
    }
}
