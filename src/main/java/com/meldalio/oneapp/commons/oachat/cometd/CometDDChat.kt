package com.meldalio.oneapp.commons.oachat.cometd

import android.annotation.SuppressLint
import android.content.Context
import com.meldalio.oneapp.commons.oachat.core.IChatSettings
import com.meldalio.oneapp.commons.oachat.core.Preferences
import com.meldalio.oneapp.commons.oachat.error.ConnectionException
import com.meldalio.oneapp.commons.oachat.platform.ICometDChat
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.commons.oachat.utils.ConnectionUtils
import com.meldalio.oneapp.commons.oachat.utils.LogUtil
import java.net.HttpCookie
import java.util.concurrent.TimeUnit
import org.cometd.bayeux.Message
import org.cometd.bayeux.client.ClientSessionChannel
import org.cometd.client.BayeuxClient
import org.cometd.client.transport.ClientTransport
import org.cometd.client.transport.LongPollingTransport
import org.cometd.websocket.client.JettyWebSocketTransport
import org.cometd.websocket.client.WebSocketTransport
import org.eclipse.jetty.client.HttpClient
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * This class serves as a socket connection creation and maintenance layer for Bayeux Client.
 * CometD connection above the mBayeuxClient variable.
 *
 *
 */
abstract class CometDDChat(private val debug: Boolean, /*Chat settings.*/
                           private val chatSettings: IChatSettings, private val context: Context) : ICometDChat {

    //Object mBayeuxClient to be used across the library.
    var mBayeuxClient: BayeuxClient? = null

    // Object of HttpClient used to create a secure connection for polling.
    private var mHttpClient: HttpClient? = null

    //Object representing HttpTransport which is injected into BayeuxClient object.
    private var mHttpTransport: ClientTransport? = null

    //Object representing WebSocket Transport which is injected into BayeuxClient object.
    private var mWebSocketTransport: ClientTransport? = null

    //Flag to determine whether a forced reconnect was requested.
    protected var mForceReconnect: Boolean = false

    //Object to initialize and control LogUtil.java
    var mLog: LogUtil = LogUtil.getInstance(debug)

    // Client state, one of the following:
    // 1. New Bayeux connection.
    // 2. Already connected Bayeux connection.
    // 3. Force reconnection, which can be called by developer.
    private var mClientState: Int = CLIENT_STATE_NOT_INITIALISED

    private val httpClient: HttpClient?
        get() {
            if (mHttpClient == null) {
                mHttpClient = ConnectionUtils.createSecureJettyApiClient(chatSettings.getHttpClientTimeout())
            }
            return mHttpClient
        }

    private val webSocketTransport: ClientTransport?
        get() {
            if (mWebSocketTransport == null) {
                mWebSocketTransport = ConnectionUtils.prepareWebSocketTransport()
            }
            return mWebSocketTransport
        }

    private val httpTransport: ClientTransport?
        get() {
            if (mHttpTransport == null) {
                // Builds the shared HttpClient first if needed. Both are created once and then
                // reused for later connections.
                mHttpTransport = ConnectionUtils.prepareHttpTransport(Preferences.getInstance(context), httpClient!!, chatSettings.chatType())
            }
            return mHttpTransport
        }

    /**
     * Override of the initiate() method, which will call the connectAndSubscribe() method.
     *
     * @param forceReconnect If true, it clears an existing connection and creates a new connection.
     */
    override fun initiate(forceReconnect: Boolean?) {
        // A null argument counts as no forced reconnect, so mForceReconnect is always a definite
        // true or false.
        this.mForceReconnect = if (forceReconnect != null) forceReconnect
        else false

        val cometDUrl = chatSettings.cometDUrl()
        mLog.d("OAChat", "CometDChat:initiate():: Server cometD Url $cometDUrl")

        // Both transports are built here, so a failure in building them happens before
        // connectAndSubscribe runs.
        connectAndSubscribe(cometDUrl, webSocketTransport!!, httpTransport!!, forceReconnect)
    }

    @SuppressLint("CheckResult")
    override fun subscribe() {
        mLog.d("OAChat", "CometDChat:subscribe():: Channel ${chatSettings.channel()}")
        // Channel is subscribed for any incoming messages from server. A Single, as the chats'
        // publish: its success does not dispose the io worker, which would interrupt CometD's send.
        val created = Single.create(SingleOnSubscribe<Message> { emitter ->
            mBayeuxClient?.getChannel(chatSettings.channel())?.subscribe(mChannelMessage,
                    ClientSessionChannel.MessageListener { _, message ->
                        // The Single takes the first reply only, so only one subscription
                        // acknowledgement is reported. Channel messages go to mChannelMessage
                        // instead.
                        emitter.onSuccess(message)
                    })
        })

        // Subscribe on a background scheduler, deliver on the main thread.
        created.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Message> { message ->
                    mLog.d("OAChat", "CometDChat:subscribe()::Meta subscription callback : ${message?.json} is successful - ${message?.isSuccessful}")
                    onMetaAck(ResponseMethod.ACK_SUBSCRIBE, message)
                })
    }

    //If true, force a disconnect from the server, else makes a standard disconnect call.
    @SuppressLint("CheckResult")
    override fun disconnect(abort: Boolean?) {
        // Aborting gives no meta callback, so neither onMetaAck nor a forced reconnect follows
        // from this path.
        if (abort == true) {
            mLog.e("OAChat", "CometDChat:disconnect():: Aborting connection")
            mBayeuxClient?.abort()
            return
        }
        // Disconnects mBayeuxClient, which triggers a meta callback. On a forced reconnect
        // the callback initiates the connection again, else it reports the disconnection.
        val created = Flowable.create(FlowableOnSubscribe<Message> { emitter ->
            mBayeuxClient?.disconnect(ClientSessionChannel.MessageListener { _, message ->
                emitter.onNext(message)
                emitter.onComplete()
            })
        }, BackpressureStrategy.LATEST)

        // Subscribe on a background scheduler, deliver on the main thread.
        created.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Message> { message ->
                    mLog.d("OAChat", "CometDChat:disconnect():: Meta disconnection callback  ${message.json}")

                    // After a forced disconnect the client is no longer connected, so initiate()
                    // takes the new-connection branch. That branch sets the state to
                    // CLIENT_STATE_NEW_CONNECTION, which keeps this callback from looping even
                    // though mForceReconnect is still true.
                    if (mClientState == CLIENT_STATE_FORCE_RECONNECT) {
                        mLog.d("OAChat", "CometDChat:connectAndSubscribe():: Initiating connection again")
                        initiate(mForceReconnect)
                    } else
                        onMetaAck(ResponseMethod.ACK_DISCONNECT, message)
                })
    }

    // 1 for long polling, 2 for WebSocket, 0 when no transport is set.
    override fun bayeuxTransport(): Int =
            when {
                // Long polling is checked first. Either WebSocket transport class maps to 2.
                mBayeuxClient?.transport is LongPollingTransport -> 1

                mBayeuxClient?.transport is JettyWebSocketTransport ||
                        mBayeuxClient?.transport is WebSocketTransport -> 2

                else -> 0
            }

    override fun isCometDConnected(): Boolean {
        // A null client counts as not connected, and both flags must agree.
        return mBayeuxClient?.isConnected == true && mBayeuxClient?.isDisconnected == false
    }

    /**
     * This method performs the following operations:
     * 1. Creates a new BayeuxClient object if not already connected.
     * 2. Initiate handshake.
     * 3. If handshake is successful, subscribe for new messages from server.
     *
     * @param cometDUrl        The URL of the CometD server.
     * @param webSocketTransport Transport object to be injected into Bayeux client.
     * @param httpTransport HTTP transport object.
     * @param isForceReconnect If true, an existing connection is disconnected and created again.
     */
    @Synchronized
    private fun connectAndSubscribe(cometDUrl: String, webSocketTransport: ClientTransport, httpTransport: ClientTransport, isForceReconnect: Boolean? = false) {
        if (isCometDConnected()) {
            mLog.d("OAChat", "CometDChat:connectAndSubscribe():: mBayeuxClient already connected")
            // Only a forced reconnect tears down a live connection. The state set here tells the
            // disconnect callback to connect again.
            if (isForceReconnect == true) {
                mClientState = CLIENT_STATE_FORCE_RECONNECT
                mLog.d("OAChat", "CometDChat:connectAndSubscribe():: Forced disconnect")
                disconnect()
            } else {
                mClientState = CLIENT_STATE_ALREADY_CONNECTED
                // The client reports connected but has no handshake, so the handshake is run
                // again.
                if (mBayeuxClient?.isHandshook == false) handshakeAndSubscribe()
                else if (mBayeuxClient?.getChannel(chatSettings.channel())?.subscribers?.count() == 0) {
                    subscribe()
                } else onMetaAck(ResponseMethod.BAYEUX_CLIENT_ALREADY_CONNECTED, null)
            }
        } else try {
            mClientState = CLIENT_STATE_NEW_CONNECTION
            // Any earlier client is aborted before it is replaced, so its connection does not stay
            // open alongside the new one.
            mBayeuxClient?.abort()

            mBayeuxClient = BayeuxClient(cometDUrl, webSocketTransport, httpTransport)

            // The cookie is put on the client before the handshake so that it goes out with it.
            if (chatSettings.chatType() == "avaya") {
                setAicCookie()
            }

            mLog.d("OAChat", "CometDChat:connectAndSubscribe()::Starting handshake")
            handshakeAndSubscribe()
        } catch (e: Exception) {
            // Any failure while building the client or starting the handshake is rethrown as
            // ConnectionException with code 5. This includes cookie parsing in setAicCookie().
            throw ConnectionException(5, e)
        }
    }

    @SuppressLint("CheckResult")
    private fun handshakeAndSubscribe() {
        // Emits once after a 300 ms delay, and only then starts the handshake.
        val created = Flowable.just(true)
                .delay(300L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap(Function<Boolean, Flowable<Message>> {
                    Flowable.create(FlowableOnSubscribe<Message> { emitter ->
                        mBayeuxClient?.handshake(ClientSessionChannel.MessageListener { _, message ->
                            emitter.onNext(message)
                            emitter.onComplete()
                        })
                    }, BackpressureStrategy.LATEST)
                })

        // Subscribe on a background scheduler, deliver on the main thread.
        created.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Message> { message ->
                    if (message.isSuccessful) {
                        mLog.w("OAChat", "CometDChat:connectAndSubscribe()::Handshake successful")
                        subscribe()
                    }
                    mLog.d("OAChat", "CometDChat:connectAndSubscribe():: Meta handshake callback  ${message.json}")
                    onMetaAck(ResponseMethod.ACK_HANDSHAKE, message)
                })
    }

    private fun setAicCookie() {
        val preferences = Preferences.getInstance(context)

        if (mBayeuxClient != null) {
            val cookie = preferences.getStringSet("AIC_COOKIES")
            val newcookie = cookie.toString().split(";")
            // The value is the first ";"-separated segment of the set's string form, with its
            // first 15 characters dropped. For example, a 20-character segment yields a
            // 5-character value. A segment shorter than 15 characters makes substring throw.
            val fcookie = newcookie[0].substring(15)

            mBayeuxClient?.putCookie(HttpCookie("AIC_SESSIONID", fcookie))
        }
    }

    //Listener object, tied to the channel chatSettings.channel().
    private val mChannelMessage = object : ClientSessionChannel.MessageListener {
        // Runs for every message on chatSettings.channel(), independently of the one-shot meta
        // streams.
        override fun onMessage(channel: ClientSessionChannel, message: Message) {
            mLog.d("OAChat", "CometDChat:mChannelMessage():: Message received  ${message.json}")
            onMessageReceived(message)
        }
    }

    /**
     * additionalData defaults to null when callers pass only the method and message.
     */
    protected abstract fun onMetaAck(method: ResponseMethod, message: Message?, additionalData: Pair<String, Any?>? = null)

    protected abstract fun onMessageReceived(message: Message)


    /**
     * CLIENT_STATE_NOT_INITIALISED is only the starting value. connectAndSubscribe() always
     * replaces it with one of the other three.
     */
    companion object {
        const val CLIENT_STATE_FORCE_RECONNECT = 2
        const val CLIENT_STATE_ALREADY_CONNECTED = 3
        const val CLIENT_STATE_NEW_CONNECTION = 4
        private const val CLIENT_STATE_NOT_INITIALISED = 1
    }
}
