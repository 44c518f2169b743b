/*
 * Runs a Genesys live chat screen over a CometD client, mapping lifecycle callbacks, incoming
 * message batches and server acknowledgements onto view updates and connection choices. Most
 * connect and disconnect decisions are read from the `genesysChatDetails()` settings and the
 * shared `chatState`. `onPayloadDisplay` sorts each `GenesysMessage` batch by `utcTime` and sends
 * each entry to the view by its type. `onAckPublish` and `onAckHandshake` react to publish and
 * subscription results, reconnecting with `toConnectParameters(false)` when needed.
 * `setChatStateAbstract` resets the attachment stream, stores the new state and may connect. The
 * flags `sendingPaused` and `agentActive` are reset in `onStop` and read by later payload
 * handling.
 */
package app.core

import android.net.Uri
import androidx.core.content.FileProvider
import app.core.ChatMessageMapper.formatTime
import app.core.ChatMessageMapper.toChatItem
import app.core.ChatMessageMapper.toConnectParameters
import app.core.ChatMessageMapper.toFileMessage
import app.core.ChatMessageMapper.toReadReceiptIndex
import app.core.ChatMessageMapper.toTextMessage
import app.core.ChatMessageMapper.toTypingStarted
import app.core.ChatMessageMapper.toTypingStopped
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessageType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import dagger.Lazy
import java.io.File

/**
 * All collaborators are handed unchanged to `BaseLiveChatPresenter`; fields used below such as
 * `mView`, `mInteractor`, `interactorHandler` and `chatState` are not declared in this class.
 */
class GenesysLiveChatPresenter(view: ChatContract.ChatLogView,
                         uploadView: ChatContract.ChatUploadView,
                         actions: ChatContract.ChatActions,
                         attachmentView: ChatContract.ChatAttachmentView,
                         languageService: LanguageService,
                         chatSession: Lazy<ChatSession>,
                         chatNavigator: ChatNavigator,
                         dateFormatUtil: DateFormatUtil,
                         userCredentialsStore: UserCredentialsStore,
                         apiClientFactory: ApiClientFactory,
                         settings: IHelpAndSupportSettings,
                         chatClock: ChatClock,
                         phoneNumberTool: PhoneNumberTool,
                         analyticsTracker: Lazy<AnalyticsTracker>,
                         chatSessionHandler: ChatSessionHandler,
                         featureManager: FeatureManager,
                         chatConfig: ChatConfig,
                         notificationHelper: Lazy<NotificationHelper>) : BaseLiveChatPresenter(view, uploadView, actions, attachmentView, languageService, chatSession, chatNavigator, dateFormatUtil, userCredentialsStore, apiClientFactory, settings, chatClock, phoneNumberTool, analyticsTracker, chatSessionHandler, featureManager, chatConfig, notificationHelper){

    /**
     * A null at any step of the settings chain yields false.
     */
    override fun isReady(): Boolean =
            helpAndSupportSettings?.liveChat?.genesysChatDetails()?.isAttachmentUploadEnabled ?: false

    /**
     * As with `isReady`, missing settings give false.
     */
    override fun isActive(): Boolean =
            helpAndSupportSettings?.liveChat?.genesysChatDetails()?.isAttachmentUploadToAgentOnly ?: false

    override fun onCreate() {
        super.onCreate()

        onChatPageOpened()

        // When offline, only `runOnUi(null)` runs, and no session is initialised.
        if (!connectivityUtil.isConnected) {
            mView.runOnUi(null)
        } else {
            mInteractor.initializeSession()
            mInteractor.init()
            // An existing conversation is resumed and its history loaded only when the connection
            // is persistent, CometD is still connected and the session is not STOPPED. Otherwise,
            // INIT goes through `setChatStateAbstract`, which may open a new connection.
            if (showSurveyLink() && chatClient().cometDConnected() && oaChatManager.getState() != ChatSession.SessionState.STOPPED) {
                logChatWindowStatus("clientConnectedGetQueueMessages")
                mView.hideKeyboard()
                mView.addTextMessage(languageService.getString(AppResourceIds.ChatStringKeys.SUBTITLE_IN_LIVE_CHAT))
                mInteractor.loadHistory()
            } else {
                setChatStateAbstract(ChatState.INIT)
            }
        }
    }

    // Whether the CometD connection is kept open while the chat screen is stopped
    private fun showSurveyLink(): Boolean =
            helpAndSupportSettings?.liveChat?.genesysChatDetails()?.keepCometDConnectionPersistent() ?: false

    override fun onPause() {
        super.onPause()
        // The safe call makes this a no-op when no upload is in progress.
        interactorHandler.getUploadStream()?.dispose()
    }

    override fun onResume() {
        super.onResume()
        logChatWindowStatus("onResume")
        // On resume of an active chat, a non-persistent or dropped connection marks termination as
        // requested and restarts from INIT.
        if (MediaUtils.isChatActive(chatState)) {
            if(!showSurveyLink() || !chatClient().cometDConnected()) {
                logChatWindowStatus("onResume")
                markTerminationRequested()
                setChatStateAbstract(ChatState.INIT)
            }
            // An upload stream disposed earlier, for example in `onPause`, leaves a stale
            // attachment that is cleared here.
            if (interactorHandler.getUploadStream()?.isDisposed == true) {
                interactorHandler.clearAttachment()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning to the screen while in SURVEYING closes the survey first.
        if (chatState == ChatState.SURVEYING) {
            onSurveyClosed()
        }
        logChatWindowStatus("onStart")
    }

    override fun onStop() {
        // Resetting `sendingPaused` makes the next payload batch after a restart count as history,
        // so it does not trigger `onMessageReceived` or `onChatAgentJoined`.
        agentActive = false
        sendingPaused = false
        // The CometD connection is dropped on stop only when it is not configured to stay
        // persistent.
        if(!showSurveyLink()) {
            logChatWindowStatus("onStop")
            chatClient().disconnectChat(true)
        }

        onChatExit()

        // `chatState` is set to CHAT_PAUSED after `onChatExit` runs and before the base `onStop`
        // is called.
        chatState = ChatState.CHAT_PAUSED

        super.onStop()
        logChatWindowStatus("onStop")
    }

    override fun onDestroy() {
        // The upload is disposed before the handler is released, and both happen before the base
        // teardown.
        interactorHandler.getUploadStream()?.dispose()
        interactorHandler.release()

        super.onDestroy()
        logChatWindowStatus("onDestroy")
    }

    override fun showNotice(fileMessage: FileMessage) {
        // A file message without a local attachment is ignored.
        val localAttachment = fileMessage.localAttachment ?: return
        if (fileMessage.fileType == FileType.IMAGE) {

            // For images, only the file id is passed to the router, and only when present.
            if (fileMessage.fileId != null) {
                mRouter.setFileName(fileMessage.fileId!!)
            }
        } else {
            if (fileMessage.localAttachment is Uri)
                mRouter.onImageSelected(fileMessage.localAttachment as Uri)
            if (fileMessage.localAttachment is File)
                // A `File` is turned into a content Uri through the FileProvider authority, which
                // is the package name plus ".fileprovider". For example, package "a.b" gives
                // "a.b.fileprovider".
                mRouter.onImageSelected(FileProvider.getUriForFile(mView.viewContext,
                        mView.viewContext.applicationContext
                                .packageName + ".fileprovider",  fileMessage.localAttachment as File))
        }
    }

    override fun onPayloadDisplay(payload: Any?) {
        // A null payload is ignored. Any other payload first refreshes `chatId` and saves it
        // against `profileId` before the messages are parsed.
        if (payload == null) {
            return
        }else{
            chatId = chatClient().chatIdentifier()
            saveChatIdentifier(profileId, chatId)
        }
        // The unchecked cast throws if the payload is not a `GenesysMessage`.
        val message = payload as GenesysMessage
        // Entries are handled in ascending `utcTime` order. A null list skips the loop.
        val messages = message.messages
                ?.sortedWith(Comparator { cMessage1, cMessage2 -> cMessage1.utcTime.compareTo(cMessage2.utcTime) })

        messages?.forEach { value ->
            oaChatManager.sessionId = value.index.toString()

            // `createDayDivider` returns null when no divider is needed before this entry.
            val dayDivider = createDayDivider(value.utcTime)
            if(dayDivider != null) {
                mView.addMessage(dayDivider)
            }

            when (value.type) {
                GenesysMessageType.MESSAGE, GenesysMessageType.PUSH_URL ->  {
                    val message = toChatItem(value)
                    if (message != null) {
                        // The client's own messages go through `addOrUpdateChatMessage`, so an
                        // entry already shown for them can be updated. Messages from other
                        // participants are added as new items.
                        if (message.participantType == ParticipantType.CLIENT) {
                            addOrUpdateChatMessage(message)
                        } else {
                            // `sendingPaused` is true only after at least one batch has been
                            // handled since `onStop`, so this message is treated as live rather
                            // than history.
                            if (sendingPaused) {
                                onMessageReceived()
                            }
                            mView.appendMessage(this.routerHelper)
                            mView.addMessage(ChatGroupItem(message))
                        }
                    }
                }
                GenesysMessageType.NOTICE, GenesysMessageType.CUSTOM_NOTICE, GenesysMessageType.PARTICIPANT_LEFT, GenesysMessageType.PARTICIPANT_JOINED -> {
                    val notice = toTextMessage(value, languageService)
                    // `attachmentFlag` takes the notice's `isBot` value. It becomes null when the
                    // notice cannot be mapped, and is then passed to `setConnected`.
                    attachmentFlag = notice?.isBot
                    mView.setConnected(attachmentFlag)
                    if (notice != null && value.type == GenesysMessageType.PARTICIPANT_JOINED && notice.participantType == ParticipantType.CLIENT ) {
                        startChatSession()
                    }
                    if (notice != null && value.type == GenesysMessageType.PARTICIPANT_JOINED && notice.participantType == ParticipantType.AGENT ) {
                        // A joining agent is recorded as human only when `isBot` is null.
                        if (attachmentFlag == null) {
                            markHumanAgentJoined()
                        }
                        if (sendingPaused) {
                            onChatAgentJoined()
                            agentActive = true
                        }
                    }
                    // If a participant leaves during live handling before a human agent has
                    // joined, a transfer to a human is started.
                    if (notice != null && value.type == GenesysMessageType.PARTICIPANT_LEFT && !isHumanAgentJoined && sendingPaused) {
                        onTransferToHuman();
                    }
                    // Notices from the client are dropped. Every other mapped notice is shown.
                    if (notice != null) {
                        if(notice.participantType == ParticipantType.CLIENT) {
                            null
                        }else {
                            notice
                        }
                    }?.let {
                        mView.addMessage(NoticeHolder(it))
                    }
                }
                GenesysMessageType.FILE_UPLOADED -> {
                    val fileMessage = toFileMessage(value)
                    if (fileMessage != null) {
                        when {
                            // The agent status is updated only when both `fileId` and `index` are
                            // present.
                            fileMessage.fileId != null && fileMessage.index != null -> oaChatManager.updateAgentStatus(fileMessage.fileId!!, fileMessage.index!!.toInt())
                        }
                        if (fileMessage.participantType == ParticipantType.CLIENT) {
                            addOrUpdateFileMessage(fileMessage)
                        } else {
                            mView.addMessage(ChatFileHandler(fileMessage))
                        }

                        // Only files up to `bufferSize` bytes are downloaded automatically. With a
                        // `bufferSize` of 1000, a 1000-byte file is fetched and a 1001-byte file
                        // is not.
                        if (fileMessage.sizeInBytes <= bufferSize) {
                            downloadFile(fileMessage)
                        }
                    }
                }
                GenesysMessageType.TYPING_STARTED -> {
                    // `takeIf { it }` acts only on a true mapping result. A false or null result
                    // changes nothing.
                    toTypingStarted(value)?.takeIf { it }?.let {
                        mView.removeMessage(routerHelper)
                    }
                }
                GenesysMessageType.TYPING_STOPPED -> {
                    toTypingStopped(value)?.takeIf { it }?.let {
                        mView.appendMessage(routerHelper)
                    }
                }
                GenesysMessageType.READ_RECEIPT -> {
                    // -1 is skipped both for the receipt index and for the message position found
                    // from it.
                    toReadReceiptIndex(value)?.takeIf { it != -1 }?.let { readReceiptIndex ->
                        findMessageIndexById(readReceiptIndex)?.takeIf { it != -1 }?.let { index ->
                            mView.updateMessage(index, MessageState.SEEN)
                        }
                    }
                }
                GenesysMessageType.STRUCTURED -> {
                    val time = formatTime(value.utcTime)
                    val message = ChatBotMessage(value.index, value.text, time, value.utcTime,value.contentType,value.content)
                    if (sendingPaused) {
                        onMessageReceived()
                    }
                    mView.addMessage(BotMessageHolder(message))
                }
            }
        }

        // The first batch after `onStop` is handled as history, and later batches as live.
        sendingPaused = true
        // The id comes from the last entry of the unsorted list, or 0 when the list is null or
        // empty.
        setNotificationRequestId(message.messages?.lastOrNull()?.index?.toInt() ?: 0)
    }

    override fun onAckHandshake(ack: IAck) {
        Logger.debug("OAChat:Ack subscription received with  $ack")

        // A failed handshake while offline only calls `runOnUi(null)`. Any other ack reconnects,
        // but only when the chat is RESTARTING or an agent join is pending.
        if (!ack.status && !connectivityUtil.isConnected) {
            mView.runOnUi(null)
        } else {
            logChatWindowStatus("handleDisconnection1")
            if (chatState == ChatState.RESTARTING || isAgentJoinedPending) {
                prepareReconnect()
                val connectParameters = toConnectParameters(false)
                chatClient().connect(connectParameters)
            }
            logChatWindowStatus("handleDisconnection2")
        }
    }

    override fun onAckPublish(ack: IAck) {
        Logger.debug("OAChat:Ack publish received with  $ack")

        // The subtitle is set from the ack status and connectivity before any operation-specific
        // handling.
        if (!ack.status && !connectivityUtil.isConnected) {
            mView.addTextMessage(languageService.getString(AppResourceIds.ChatStringKeys.SUBTITLE_NOT_CONNECTED))
        } else {
            mView.addTextMessage(languageService.getString(AppResourceIds.ChatStringKeys.SUBTITLE_IN_LIVE_CHAT))
        }

        when (ack.operation) {
            "requestNotifications" -> {
                if (ack.status) {
                    logChatWindowStatus("requestChat3")
                    oaChatManager.setState(ChatSession.SessionState.RESUMED)
                    // A pending termination request restarts the chat session once notifications
                    // are granted.
                    if(isTerminationRequested)
                        startChatSession()
                    mView.addTextMessage(languageService.getString(AppResourceIds.ChatStringKeys.SUBTITLE_IN_LIVE_CHAT))
                }else {
                    logChatWindowStatus("requestChat4")
                    // A refused notification request moves the chat to RESTARTING, which makes
                    // `setChatStateAbstract` connect again.
                    setChatStateAbstract(ChatState.RESTARTING)
                }
            }
            "requestChat" -> {
                if (ack.status) {
                    logChatWindowStatus("requestChat1")
                    oaChatManager.setState(ChatSession.SessionState.STARTED)
                    if(isTerminationRequested)
                        startChatSession()
                    mView.addTextMessage(languageService.getString(AppResourceIds.ChatStringKeys.SUBTITLE_IN_LIVE_CHAT))
                } else {
                    logChatWindowStatus("requestChat2")

                    // A failed chat request is retried through `restartRunnable` when online. When
                    // offline, the connection error title is shown instead.
                    if (connectivityUtil.isConnected) {
                        mView.postDelayed(restartRunnable)
                    } else {
                        mView.setTitle(languageService.getString(AppResourceIds.ChatStringKeys.CONNECTION_ERROR))
                    }

                    mView.addTextMessage(languageService.getString(AppResourceIds.ChatStringKeys.SUBTITLE_NOT_CONNECTED))
                }
            }
            "sendMessage" -> {
                // A `sendMessage` ack without info is ignored completely, including
                // `onPublishAck`.
                if (ack.info == null) { return }
                if (ack.status) {
                    onMessageDelivered()
                }
                onPublishAck(ack)
            }
        }
    }

    override fun showAgent(profile: IProfile, name: String) {

        profileId = profile.id
        // Connecting early needs either setting to be explicitly true and the chat not to be
        // RESTARTING.
        if( (helpAndSupportSettings?.liveChat?.genesysChatDetails()?.startCometDWhenUserStartsTyping() == true
                        || helpAndSupportSettings?.liveChat?.genesysChatDetails()?.checkAgentAvailability() == true)
                && chatState != ChatState.RESTARTING) {
            connectChat2(profile.id)
        }
        // For language "pl", the name is formatted as a phone number.
        val displayName = when(environment?.language) {
            "pl" -> phoneNumberTool.formatNumber(name)
            else -> name
        }
        interactorHandler.showAttachmentResult(Pair(profile, displayName))
        // Typing stays disabled while a restart is pending or the chat is still connecting.
        if (isTerminationRequested || chatState == ChatState.INIT || chatState == ChatState.RESTARTING) {
            mView.setTypingEnabled(false)
        }
    }

    override fun setChatStateAbstract(chatWindowStatus: ChatState?) {
        // A null state is ignored with a warning, and nothing else changes.
        if (chatWindowStatus == null) {
            Logger.warn("OAChat: startNewChat invoked without chatWindowStatus")
            return
        }
        val attachmentStream = interactorHandler.getAttachmentStream();
        // The attachment stream is disposed only if it exists and is not already disposed.
        if (attachmentStream != null && !attachmentStream.isDisposed) {
            interactorHandler.getAttachmentStream()?.dispose()
        }
        interactorHandler.showAttachment(helpAndSupportSettings?.liveChat?.genesysChatDetails()?.defaultNickName(), helpAndSupportSettings?.liveChat?.genesysChatDetails()?.useMsisdnAsDefaultNickname(),helpAndSupportSettings?.liveChat?.genesysChatDetails()?.enableAutomaticContactCreationPayload())
        chatState = chatWindowStatus
        // Outside RESTARTING, a connection opens only when both settings are explicitly false;
        // null settings do not connect. RESTARTING always connects.
        if(chatState != ChatState.RESTARTING) {
            if (helpAndSupportSettings?.liveChat?.genesysChatDetails()?.startCometDWhenUserStartsTyping() == false) {
                if(helpAndSupportSettings?.liveChat?.genesysChatDetails()?.checkAgentAvailability() == false) {
                    val connectParameters = toConnectParameters(false)
                    chatClient().connect(connectParameters)
                }
            }
        } else {
            val connectParameters = toConnectParameters(false)
            chatClient().connect(connectParameters)
        }
        // The interactor is closed at the end of every non-null state change.
        mInteractor.close()
    }

}
