/*
 * Runs one customer chat session over a CometD channel, with REST calls for login, session setup,
 * logout and file transfer. connect() stores cookies and tokens and either resumes straight into
 * startComet() or first makes two REST calls: start chat, then escalate media. The CometD listener
 * turns call events into call-id state and follow-up requests, reshapes HTML and bot button
 * messages, and hands them to the registered IMessage. The send, typing and close methods publish
 * transformer payloads on the same channel and depend on the call id cached by those events.
 * Attachments are checked against the settings, uploaded, cached by file id and announced as chat
 * messages, and downloads read that cache before the network.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.meldalio.oneapp.commons.oachat.cometd.ICometDMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.api.RESTApiInterface
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaAck
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatBotOptionsArray
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializeResponse
import com.meldalio.oneapp.commons.oachat.cometd.avaya.util.AvayaPayloadTransformer
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileDownloadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileUploadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAvayaChatSettings
import com.meldalio.oneapp.commons.oachat.core.IMessage
import com.meldalio.oneapp.commons.oachat.core.Preferences
import com.meldalio.oneapp.commons.oachat.error.FileManagementError
import com.meldalio.oneapp.commons.oachat.error.MessageException
import com.meldalio.oneapp.commons.oachat.error.ParameterRequiredException
import com.meldalio.oneapp.commons.oachat.platform.IChatHandler
import com.meldalio.oneapp.commons.oachat.platform.IFileMessage
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.commons.oachat.utils.ConnectionUtils
import com.meldalio.oneapp.commons.oachat.utils.FileUtils
import com.meldalio.oneapp.commons.oachat.utils.LogUtil
import com.meldalio.oneapp.commons.oachat.utils.StorageUtils
import com.meldalio.oneapp.commons.oachat.utils.UriUtils
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.Okio
import java.io.File
import java.util.Locale
import org.cometd.bayeux.Message
import org.jsoup.Jsoup
import org.jsoup.nodes.Entities
import org.jsoup.select.Selector

/**
 * Implements IChatHandler for one chat session; every field below holds state for that session,
 * and the REST client is built once at construction from the settings' API URL.
 */
class AvayaChatHandler(private val context: Context,private val debug: Boolean, private val mGson: Gson, private val avayaChatSettings: IAvayaChatSettings) : IChatHandler {

    /**
     * Holds the tokens and cookie sets that the REST calls read back: "jwtAuth", "authToken",
     * "MT_COOKIES" and "AIC_COOKIES".
     */
    private val mPrefs: Preferences = Preferences.getInstance(context)
    private val mLog: LogUtil = LogUtil.getInstance(debug)
    private val mTransformer = AvayaPayloadTransformer.getInstance(mGson)
    /**
     * Collects the connect, file-limit, download and logout subscriptions.
     */
    private val mCompositeDisposable: CompositeDisposable
    private var mAvayaCometDChat: AvayaCometDChat? = null
    /**
     * Receives acks, parsed messages and message errors from the CometD listener; stays null until
     * addAvayaMessageListener() is called, and events are dropped until then.
     */
    private var mAvayaMessage: IMessage? = null
    private var mJwtAuth: String? = null
    private var mFileMessage: IFileMessage? = null
    /**
     * Set by the callConnected, callInitiated and callReentered events and cleared by a close ack;
     * sendMessage() and callDisconnect() cannot proceed while it is null.
     */
    private var mCallID: String? = null
    /**
     * Three states: null until a call has connected or re-entered, true while connected, false
     * once callClose() or callDisconnect() has run. callClose() sends a logout request only in the
     * null state.
     */
    private var mChatConnected: Boolean? = null
    /**
     * Replaced by the guid from the initialize response and passed to every download request.
     */
    private var mGuid: String? = ""
    /**
     * Assigned in connect(); initializeChatWithCallId() needs it, and reading it before connect()
     * has stored it throws UninitializedPropertyAccessException.
     */
    private lateinit var mInitializeComposer: SingleTransformer<InitializeResponse, InitializeResponse>
    private var mRESTApiInterface: RESTApiInterface? = null

    init {
        // Builds the REST client from the settings, so every REST method can use it as soon as
        // construction finishes.
        initRetrofit()
        mCompositeDisposable = CompositeDisposable()
    }

    fun addAvayaMessageListener(messageListener: IMessage) {
        this.mAvayaMessage = messageListener
    }

    override fun addFileClientListener(iFileMessage: IFileMessage) {
        this.mFileMessage = iFileMessage
    }

    /**
     * Stops with only a log line unless jwtAuth and both composers are present, so a partial
     * parameter set changes no state.
     */
    override fun connect(connectParameters: ConnectParameters) {
        connectParameters.run {
            if (jwtAuth == null || initializeComposer == null || startNewChatComposer == null) {
                mLog.d("OAChat", "Required connect parameters not present")
                return
            }
            // The composer is kept for the initialize request that is sent later, when a
            // callInitiated or callReentered event arrives.
            mInitializeComposer = initializeComposer
            mJwtAuth = jwtAuth
            mPrefs.putString("jwtAuth", mJwtAuth)
            // Clears the old cookie set before storeMTCookies() adds this session's entries, so
            // entries from an earlier session are not carried over.
            mPrefs.remove("MT_COOKIES")
            storeMTCookies(initializeResponse)
            // On resume the REST login steps are skipped and any stored AIC cookies are kept; the
            // CometD connection is opened at once.
            if (shouldResume == true) {
                startComet(forceReconnect)
                return
            }

            //start new chat
            mPrefs.remove("AIC_COOKIES")
            //Start new chat
            val aicUser = mTransformer.startNewChat(avayaChatSettings)
            // With no REST client nothing happens here, and no error is reported.
            mRESTApiInterface?.startNewChat(aicUser)?.let { startNewChatRequest ->
                mCompositeDisposable.add(
                        startNewChatRequest
                                .doOnError { mLog.e("OAChat", "Error: AicLogin:: $it") }
                                .flatMap {
                                    //send escalate media request
                                    val sendMediaReq = mTransformer.sendEscalateMediaRequest(avayaChatSettings, connectParameters.userInfo ?: UserInfo(), connectParameters.eduValues)
                                    // The escalate call reads the "authToken" that
                                    // storeMTCookies() saved from the initialize response above;
                                    // with no response it sends an empty token.
                                    mRESTApiInterface?.sendEscalateMediaRequest(mPrefs.getString("authToken") ?: "", sendMediaReq)
                                            ?.doOnError { mLog.d("OAChat", "Error: MTEscalate:: $it") }
                                            ?.subscribeOn(Schedulers.io())
                                }
                                .subscribeOn(Schedulers.io())
                                .compose(startNewChatComposer)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // CometD is started only when the escalate response reports
                                    // isState true; any other result ends the flow quietly.
                                    if (it?.isState == true) {
                                        //response for media request
                                        startComet(forceReconnect)
                                    }
                                }, { mLog.e("OAChat", "Unable to start chat. Error: $it") })
                )
            }
        }
    }

    /**
     * Adds the session guid and JWT token as cookie strings to "MT_COOKIES" and saves the token as
     * "authToken"; a null response leaves both as they were.
     */
    private fun storeMTCookies(initializeResponse: InitializeResponse?) {
        if (initializeResponse == null) return
        mPrefs.getStringSet("MT_COOKIES")!!.run {
            add("chat-session-token=${initializeResponse.guid}")
            add("chat-jwt-token=${initializeResponse.token}")
            mPrefs.putStringSet("MT_COOKIES", this)
        }
        mPrefs.putString("authToken", initializeResponse.token)
    }

    private fun startComet(forceReconnect: Boolean?) {
        // The listener below is passed on each call to this method and handles every CometD event
        // for the session.
        mAvayaCometDChat = AvayaCometDChat.getInstance(debug, avayaChatSettings, context, object : ICometDMessage {
            override fun onCometDMessage(method: ResponseMethod, message: Message?, additionalData: Pair<String, Any?>?) {
                // A null message is reported to the listener as MessageException(1) and is not
                // parsed further.
                if (message == null) {
                    mLog.d("OAChat", "AvayaChatHandler:onCometDMessage():: MESSAGE_OBJ_NULL")
                    mAvayaMessage?.onMessageError(MessageException(1))
                    return
                }

                val isAck = isAck(method)
                // Acks are passed to the listener as AvayaAck and never reach the JSON parsing
                // below.
                if (isAck) {
                    //Check ACK here
                    //If close then clear callID and clear cookies
                    mLog.w("OAChat", "AvayaChatHandler:onCometDMessage():: isACK")
                    // On a close ack, the call id is cleared, so callId() throws again until the
                    // next call connects.
                    if (additionalData?.first != null && additionalData.first.equals("close", true)) {
                        mCallID = null
                        sendLogoutRequest()
                    }
                    mAvayaMessage?.onAck(method, AvayaAck(message.isSuccessful, additionalData?.second,
                            additionalData?.first))
                    return
                }

                mLog.w("OAChat", "AvayaChatHandler:onCometDMessage():: Message response")

                // Malformed JSON becomes null here, so it is reported through the same path as
                // empty data.
                val response = try {
                    mGson.fromJson(message.data.toString(),
                            AvayaMessage::class.java)
                } catch (e: JsonSyntaxException) {
                    mLog.d("OAChat", "AvayaChatHandler:onCometDMessage():: JsonSyntaxException", e)
                    null
                }

                if (response == null) {
                    mLog.d("OAChat", "AvayaChatHandler:onCometDMessage():: MESSAGE_DATA_NULL")
                    // Error code 3 covers both null data and JSON that does not parse.
                    mAvayaMessage?.onMessageError(MessageException(3))
                    return
                }

                //cache call ID
                if (response.event.equals("callConnected", true)) {
                    mChatConnected = true
                    mCallID = response.callId
                    callInitiate()
                } else if (response.event.equals("callInitiated", true)) {
                    mCallID = response.callId
                    initializeChatWithCallId()
                } else if (response.event.equals("callReentered", true)) {
                    mCallID = response.callId
                    mChatConnected = true
                    initializeChatWithCallId()
                } else if (response.event.equals("callFailed", true)) {
                    mLog.e("OAChat", "Call Failed")
                }


                // processWithHtmlParser() rewrites the response object in place, so bot buttons
                // are read from text that has already been unescaped and stripped of tags, and the
                // listener receives that same object.
                interceptBotMessages(processWithHtmlParser(response))

                //Listener for incoming messages
                mAvayaMessage?.onMessageReceived(method, processWithHtmlParser(response))
                mLog.d("OAChat", "Response emmitted for event: ${response.event}")
            }
        })
        mLog.d("OAChat", "AvayaChatHandler:connect():: Initiating avaya cometD ")
        mAvayaCometDChat?.initiate(forceReconnect)
    }

    //parse AIC message
    private fun interceptBotMessages(response: AvayaMessage) {

        //response message
        response.chatMessage.message?.let {
            if (it.isNotEmpty())
                transformBotMessage(response.chatMessage)
        }

        //message list
        response.chatMessageList?.run {
            if (isEmpty()) return
            forEach { transformBotMessage(it) }
        }

    }


    //parse AIC message
    private fun transformBotMessage(chatMessage: ChatUserData) {
        if (chatMessage.message?.startsWith("%technical%") == true
                && chatMessage.message?.contains("buttons") == true) {
            // Backslashes are removed before the JSON parse. If the "%technical%:" marker with its
            // colon is missing, substringAfter returns the whole string.
            val optionString = chatMessage.message!!.replace("\\", "").replace("\\n", "")
                    .substringAfter("%technical%:")
            // Text that is not valid JSON leaves the message as it is, with no bot options.
            val botOptions = try {
                mGson.fromJson(optionString, ChatBotOptionsArray::class.java)
            } catch (e: JsonSyntaxException) {
                return
            }
            val structuredData = mTransformer.transformBotOptions(botOptions)
            chatMessage.updateStructureData(structuredData)
            LogUtil.getInstance().d("OAChat", "Structured message : $chatMessage")
        }
    }

    /**
     * Text with an <a> link gets a Spanned copy in spannedString and keeps its message as it is;
     * any other text is replaced by its plain text. Non-empty URLs are always reduced to plain
     * text.
     */
    private fun processWithHtmlParser(response: AvayaMessage): AvayaMessage {
        response.chatMessage.message?.let {
            if (it.isNotEmpty()) {
                if (containsHypertext(response.chatMessage.message!!)) {
                    response.chatMessage.spannedString = processResponseForHypertext(response.chatMessage)
                } else {
                    response.chatMessage.message = processMessage(response.chatMessage.message ?: "")
                }
            }
        }
        response.chatMessage.url?.let {
            if (it.isNotEmpty()) {
                response.chatMessage.url = processMessage(response.chatMessage.url ?: "")
            }
        }
        response.chatMessageList?.run {
            // This returns from processWithHtmlParser itself, not just from the block, so an empty
            // list returns the response with only the single message handled.
            if (isEmpty()) return response
            forEach {
                if (it.message != null) {
                    if (containsHypertext(it.message!!)) {
                        it.spannedString = processResponseForHypertext(it)
                    } else {
                        it.message = processMessage(it.message ?: "")
                    }
                }
                if (it.url?.isNotEmpty() == true) {
                    it.url = processMessage(it.url ?: "")
                }
            }
        }
        return response
    }

    /**
     * Entities are unescaped first, then tags are stripped: "Tom &amp; <b>Jerry</b>" becomes "Tom
     * & Jerry".
     */
    private fun processMessage(message: String): String {
        var msg = message
        msg = Entities.unescape(msg)
        return Jsoup.parse(msg).body().text()
    }

    /**
     * Unescaping happens before parsing, so an escaped "&lt;a ...&gt;" also counts as a link.
     */
    private fun containsHypertext(message: String): Boolean {
        val link = "a"
        var msg = message
        msg = Entities.unescape(msg)
        val doc = Jsoup.parse(msg)
        val els = Selector.select(link, doc)
        return !els.isEmpty()
    }

    private fun processResponseForHypertext(userData: ChatUserData): CharSequence {
        // FROM_HTML_MODE_LEGACY is passed on API 24 and later; older versions use the deprecated
        // single-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(Entities.unescape(userData.message), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(Entities.unescape(userData.message))
        }
    }

    /**
     * Publishes the "open" request built from the settings alone; it throws
     * IllegalArgumentException if the transformer returns an empty payload and does nothing if
     * CometD has not been started.
     */
    override fun startChat(userInfo: UserInfo) {
        val message = mTransformer.requestChat(avayaChatSettings)
        if (message == null || message.isEmpty()) {
            throw IllegalArgumentException("startChat payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:startChat():: Payload - $message")
        mAvayaCometDChat?.publish(message,"open")
    }

    /**
     * Joins the stored AIC cookie strings with no separator, in the set's own iteration order;
     * with no cookies it returns an empty string.
     */
    override fun chatIdentifier(): String? {
        var str = ""
        mPrefs.getStringSet("AIC_COOKIES")?.run {
            this.forEach { str += it }
        }
        return str
    }

    /**
     * Called on the callConnected event; the ack for this publish carries the tag "callinitiate".
     */
    private fun callInitiate() {
        val message = mTransformer.callInitiate()
        if (message == null || message.isEmpty()) {
            throw IllegalArgumentException("callInitiate payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:callInitiate():: Payload - $message")
        mAvayaCometDChat?.publish(message, "callinitiate")
    }

    /**
     * With no call id the listener gets the ParameterRequiredException and nothing is published;
     * an empty payload, however, throws. The identifier is passed along with the publish.
     */
    override fun sendMessage(message: String, identifier: String?) {
        val callID = try {
            callId()
        } catch (exception: ParameterRequiredException) {
            mAvayaMessage?.onMessageError(exception)
            return
        }
        val payload = mTransformer.sendMessage(callID, message)
        if (payload == null || payload.isEmpty()) {
            throw IllegalArgumentException("sendMessage payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:sendMessage():: Payload - $payload")
        mAvayaCometDChat?.publish(payload, "chatsend", identifier)
    }

    /**
     * Unlike sendMessage(), this and the two typing methods send an empty call id instead of
     * stopping when none is cached.
     */
    override fun sendUrl(url: String) {
        val payload = mTransformer.sendUrl(url, mCallID ?: "")
        if (payload == null || payload.isEmpty()) {
            throw IllegalArgumentException("sendUrl payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:sendUrl():: Payload - $payload")
        mAvayaCometDChat?.publish(payload, "chatsendurl")
    }

    override fun startTyping(message: String) {
        val payload = mTransformer.startTyping(mCallID ?: "")
        if (payload == null || payload.isEmpty()) {
            throw IllegalArgumentException("startTyping payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:startTyping():: Payload - $payload")
        mAvayaCometDChat?.publish(payload, "typing")
    }

    override fun stopTyping(message: String) {
        val payload = mTransformer.stopTyping(mCallID ?: "")
        if (payload == null || payload.isEmpty()) {
            throw IllegalArgumentException("stopTyping payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:stopTyping():: Payload - $payload")
        mAvayaCometDChat?.publish(payload, "typing")
    }

    override fun disconnectChat(abort: Boolean?) {
        mAvayaCometDChat?.disconnect(abort)
    }

    /**
     * Only the exact command "calldisconnect" takes the disconnect path; null or any other value
     * closes the call.
     */
    override fun terminateChat(andDisconnectConn: Boolean, aicCommand: String?) {
        if (aicCommand == "calldisconnect") {
            callDisconnect()
        } else {
            callClose()
        }
    }

    /**
     * Returns 0 and false, respectively, until startComet() has created the CometD client.
     */
    override fun connectionTransport() = mAvayaCometDChat?.bayeuxTransport() ?: 0

    override fun cometDConnected() = mAvayaCometDChat?.isCometDConnected() ?: false

    @SuppressLint("CheckResult")
    fun initializeChatWithCallId() {
        mLog.d("OAChat", "AvayaChatHandler:initialize():: Sending initialize request ")
        val initializeRequest = mTransformer.initializeChat(mCallID, mJwtAuth)
        //send initialize request
        mRESTApiInterface!!.initializeChat(mJwtAuth, mPrefs.getString("authToken"), initializeRequest)
                .subscribeOn(Schedulers.io())
                .compose(mInitializeComposer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            mGuid = it.guid
                            mLog.d("OAChat", "$it")
                        },
                        { mLog.e("OAChat", "Unable to send initialize request with callId. Error: $it") }
                )

    }

    /**
     * Rejects any type other than Uri or File right away; checks and upload then run
     * asynchronously, and the result comes back through the IFileMessage listener.
     */
    override fun sendAttachment(attachment: Any, isBot: Boolean) {
        if (attachment !is Uri && attachment !is File) {
            throw IllegalArgumentException("Attachment should either be file or Uri, Current type is : ${attachment.javaClass}")
        }

        checkFileLimits(attachment)
    }

    /**
     * The size and type checks run on an io thread. On success the upload starts from the main
     * thread; a failure is reported as FILE_UPLOAD_ERROR with the thrown error.
     */
    private fun checkFileLimits(fileAttachment: Any) {
        mLog.d("OAChat", "AvayaChatHandler:checkFileLimits():: File Uri - $fileAttachment")
        mCompositeDisposable.add(
                Single.fromCallable { sanitizeFileToUpload(fileAttachment) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ uploadAttachment(fileAttachment) },
                                {
                                    mLog.e("OAChat", "AvayaChatHandler:checkFileLimits():: GET_LIMIT_ERROR", it)
                                    mFileMessage?.onError(ResponseMethod.FILE_UPLOAD_ERROR,
                                            FileUploadRes(fileAttachment, false, it))
                                })
        )
    }

    @Throws(FileManagementError::class)
    private fun <T : Any> sanitizeFileToUpload(attachment: T): T {
        // A Uri tries the resolver size first and then the resolved file's length; -1 means
        // unknown, and an unknown size passes any limit of zero or more.
        val fileSize: Long = when (attachment) {
            is File -> attachment.length()
            is Uri -> UriUtils.getFileSize(context, attachment)?.toLong()
                    ?: FileUtils.getFile(context, attachment)?.length() ?: -1L
            else -> -1L
        }

        // The text after the last dot is lowercased, so "Report.PDF" gives "pdf"; a name with no
        // dot yields the whole name.
        val fileExtension: String = when (attachment) {
            is File -> attachment.absolutePath.substringAfterLast('.')
            is Uri -> {
                UriUtils.getFileName(context, attachment)?.substringAfterLast('.')
                        ?: FileUtils.getFile(context, attachment).absolutePath.substringAfterLast('.')
            }
            else -> "NA"
        }.toLowerCase(Locale.getDefault())

        mLog.d("OAChat", "AvayaChatHandler:canFileBeUploaded():: File Size - $fileSize")
        mLog.d("OAChat", "AvayaChatHandler:canFileBeUploaded():: File Extension - $fileExtension")

        val maximumFileSizeAllowed: Long = avayaChatSettings.maximumFileSizeAllowed()
        // The comma list is trimmed entry by entry: "pdf, jpg" becomes ["pdf", "jpg"], which
        // matches the lowercased extension exactly.
        val allowedFileExtensions: MutableList<String> = avayaChatSettings.allowedFileTypes().split(",").toMutableList()
        allowedFileExtensions.indices.forEach {
            allowedFileExtensions[it] = allowedFileExtensions[it].trim()
        }

        mLog.d("OAChat", "AvayaChatHandler:canFileBeUploaded():: Allowed File Size - $maximumFileSizeAllowed")
        mLog.d("OAChat", "AvayaChatHandler:canFileBeUploaded():: Allowed File Extensions - $allowedFileExtensions")

        return try {
            // The type is checked before the size, so an unsupported 10 MB file reports error 3,
            // not 4. For example, a size of 6000000 with a limit of 5000000 gives error 4.
            when {
                !allowedFileExtensions.contains(fileExtension) -> {
                    mLog.e("OAChat", "AvayaChatHandler:canFileBeUploaded():: FILE_NOT_SUPPORTED")
                    throw FileManagementError(3)
                }
                fileSize > maximumFileSizeAllowed -> {
                    mLog.e("OAChat", "AvayaChatHandler:canFileBeUploaded():: FILE_SIZE_EXCEEDED")
                    throw FileManagementError(4)
                }
                else -> attachment
            }
        } catch (exception: NumberFormatException) {
            mLog.e("OAChat", "AvayaChatHandler:canFileBeUploaded():: NumberFormatException", exception)
            throw FileManagementError(6)
        }
    }

    @SuppressLint("CheckResult")
    private fun <T : Any> uploadAttachment(attachment: T) {
        val file: File? = when (attachment) {
            is File -> attachment
            is Uri -> File(FileUtils.getPath(context, attachment))
            else -> null
        }

        file ?: throw IllegalArgumentException("File object required to start upload process")

        //CreateRequestBody
        val requestBody = RequestBody.create(FileUtils.getMimeType(file)?.let { MediaType.parse(it) }, file)
                .apply {
                    // The multipart part is named "file" and carries the file's own name.
                    val fileUpload = MultipartBody.Part.createFormData("file", file.name, this)
                    mRESTApiInterface?.upload(fileUpload, mPrefs.getString("authToken") ?: "")
                            ?.doOnSuccess {
                                // Caching under the returned accessUrl before the subscriber runs
                                // lets the fetchAttachment() call below find the file locally.
                                StorageUtils.cacheFileWithFileId(context, it.uploadResData.accessUrl, file)
                            }?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(
                                    {

                                        mLog.d("OAChat", "AvayaChatHandler:uploadAttachment():: File uploaded")
                                        // The order is: make the local copy known, announce the
                                        // upload in chat with the "%attachment/content%:" prefix,
                                        // then tell the file listener. That chat message depends
                                        // on a call id being cached.
                                        fetchAttachment(it.uploadResData.accessUrl,it.uploadResData.fileName,false)
                                        sendMessage("%attachment/content%:${it.uploadResData.accessUrl}")
                                        mFileMessage?.onFileUploaded(FileUploadRes(attachment, true))
                                    },
                                    {
                                        mLog.e("OAChat", "AvayaChatHandler:uploadAttachment():: Error uploading file", it)
                                        // Upload failures are wrapped as FileManagementError(2)
                                        // with the cause.
                                        mFileMessage?.onError(ResponseMethod.FILE_UPLOAD_ERROR,
                                                FileUploadRes(attachment, false,
                                                        FileManagementError(2, it)))
                                    }
                            )
                }
    }

    @SuppressLint("CheckResult")
    override fun fetchAttachment(fileId : String, fileName : String?, localOnly: Boolean) {

        mCompositeDisposable.add(
                StorageUtils.findFileByFileId(context,fileId)
                        .map { FileDownloadRes(fileId, true, it.absolutePath, false) }
                        .onErrorResumeNext {
                            if(localOnly){
                                Single.error<FileDownloadRes>(it)
                            }else {
                                downloadAttachment(fileId, fileName)
                                        .map {
                                    FileDownloadRes(fileId, true, it.absolutePath, true)
                                }
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { mFileMessage?.onFileDownloaded(it) },
                                {
                                    mLog.e("OAChat", "AvayaChatHandler:downloadAttachment():: File download error", it)
                                    // Any lookup or download failure is reported as
                                    // FileManagementError(7).
                                    mFileMessage?.onError(ResponseMethod.FILE_DOWNLOAD_ERROR,
                                            FileDownloadRes(fileId, false,
                                                    error = FileManagementError(7, it)))
                                }
                        )
        )
    }

    /**
     * Drops the first 14 characters of fileId before the request, so a shorter id throws
     * StringIndexOutOfBoundsException. The body is saved to a new storage file, which is then
     * cached under the full fileId.
     */
    private fun downloadAttachment(fileId : String,fileNameWithExtension: String?) : Single<File>{
        mLog.d("OAChat", "AvayaChatHandler:downloadAttachment():: Starting file download")
        // Returns an error Single instead of throwing when there is no REST client.
        mRESTApiInterface ?: return Single.error(IllegalArgumentException("mRESTApiInterface must be initialized"))
        return mRESTApiInterface?.download(mPrefs.getString("authToken") ?: "", mGuid, fileId.substring(14))
                ?.map {
                    mLog.d("OAChat", "AvayaChatHandler:downloadAttachment():: Response received")
                    val file: File = StorageUtils.fileToSaveIn(context,fileNameWithExtension)
                            ?: throw IllegalArgumentException("File needs to be created for attachment storage")
                    mLog.d("OAChat", "AvayaChatHandler:downloadAttachment():: File path - ${file.absolutePath} fo fileId - $fileId")
                    // Write errors are logged inside saveFileToDisk() and not rethrown, so the
                    // file is still returned and cached.
                    saveFileToDisk(it.body(), file)
                    file }
                ?.map{
                    StorageUtils.cacheFileWithFileId(context, fileId, it)
                    it
                } ?: throw NullPointerException()
    }

    /**
     * Streams the body into the file; a null body leaves the sink opened on the file with nothing
     * written, and any exception ends here after being logged.
     */
    private fun saveFileToDisk(response: ResponseBody?, downloadedFile: File) {
        try {
            val bufferedSink: BufferedSink = Okio.buffer(Okio.sink(downloadedFile))
            response?.source()?.use { source ->
                bufferedSink.use { it.writeAll(source) }
            }
            bufferedSink.close()

            mLog.d("OAChat", "AvayaChatHandler:saveFileToDisk():: Downloaded at  ${downloadedFile.absolutePath}")
        } catch (e: SecurityException) {
            mLog.e("OAChat", "AvayaChatHandler:saveFileToDisk():: SecurityException ", e)
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            mLog.e("OAChat", "AvayaChatHandler:saveFileToDisk():: Error saving file to disk", e)
            e.printStackTrace()
        }
    }

    /**
     * The three methods below do nothing for this handler.
     */
    override fun requestNotifications(userInfo: UserInfo, transcriptPos: Int?) {
        //Not required at the moment
    }


    override fun readReceipt(transcriptPos: Int) {
        //Not required at the moment
    }

    override fun deleteAttachment(identifier: String) {
        //Not required at the moment
    }

    /**
     * Without a call id this falls back to callClose(); otherwise it marks the chat disconnected
     * and publishes "calldisconnect" with that id.
     */
    private fun callDisconnect() {
        val callID = try {
            callId()
        } catch (e: ParameterRequiredException) {
            callClose()
            return
        }
        mChatConnected = false
        val payload = mTransformer.callDisconnect(callID)
        if (payload == null || payload.isEmpty()) {
            throw IllegalArgumentException("callDisconnect payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:callDisconnect():: Payload - $payload")
        mAvayaCometDChat?.publish(payload, "calldisconnect")
    }

    /**
     * When no call has ever connected, the logout is sent here straight away; in every case the
     * close request is then published, and its close ack clears the call id.
     */
    private fun callClose() {
        if (mChatConnected == null) {
            sendLogoutRequest()
        }
        mChatConnected = false
        val payload = mTransformer.callClose()
        if (payload == null || payload.isEmpty()) {
            throw IllegalArgumentException("callClose payload is null or empty")
        }
        mLog.d("OAChat", "AvayaChatHandler:callClose():: Payload - $payload")
        mAvayaCometDChat?.publish(payload, "close")
    }

    /**
     * This throws when no call id is held: before any call has connected and after a close.
     */
    @Throws(ParameterRequiredException::class)
    private fun callId() = mCallID ?: throw ParameterRequiredException(2)


    /**
     * The base URL is the API URL up to and including its last slash, so "a/b/c" becomes "a/b/".
     */
    private fun initRetrofit() {
        val path = avayaChatSettings.apiUrl().substringBeforeLast("/") + "/"
        mLog.d("OAChat", "Base url - $path")
        mRESTApiInterface = ConnectionUtils.prepareRetrofit(path, context,
                debug, avayaChatSettings.httpClientTimeout)
                .create(RESTApiInterface::class.java)
    }

    /**
     * Only these four methods count as acks; every other method is parsed as a chat message.
     */
    private fun isAck(method: ResponseMethod): Boolean {
        return (method == ResponseMethod.ACK_SUBSCRIBE ||
                method == ResponseMethod.ACK_DISCONNECT ||
                method == ResponseMethod.ACK_HANDSHAKE ||
                method == ResponseMethod.ACK_PUBLISH)
    }

    /**
     * The logout call is shared and wrapped as a Single; on success the AIC cookies are removed,
     * so the next chatIdentifier() returns an empty string.
     */
    private fun sendLogoutRequest() {
        val logoutRequest = mRESTApiInterface!!.sendLogoutRequest()
        mCompositeDisposable.add(
                Single.fromObservable(logoutRequest!!.toObservable().share())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { mPrefs.remove("AIC_COOKIES") },
                                { mLog.e("OAChat", "Logout Error $it") }
                        )
        )
    }

}
