package com.meldalio.oneapp.commons.oachat.cometd.avaya

import android.annotation.SuppressLint
import android.content.Context
import com.meldalio.oneapp.commons.oachat.cometd.CometDDChat
import com.meldalio.oneapp.commons.oachat.cometd.ICometDMessage
import com.meldalio.oneapp.commons.oachat.core.IAvayaChatSettings
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import org.cometd.bayeux.Message
import org.cometd.bayeux.client.ClientSessionChannel
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * The AvayaCometDChat
 *
 * Handle the server-client connection to receive and send data from avaya cometD
 *
 * @param debug the debug flag
 * @param context the context
 * @param mIAvayaMessage The listener which handles the received data
 */
class AvayaCometDChat private constructor(
        debug: Boolean,
        private val avayaChatSettings: IAvayaChatSettings,
        private val context: Context,
        private val mIAvayaMessage: ICometDMessage?
) : CometDDChat(debug, avayaChatSettings, context) {

    companion object {

        /**
         * Volatile so an instance written inside the lock is seen by threads that read it on the
         * unlocked fast path.
         */
        @Volatile
        private lateinit var INSTANCE: AvayaCometDChat

        /**
         * Get instance
         *
         *  **Lazy initialization Using double-check locking**
         *
         *
         * @param debug The debug flag
         * @param avayaChatSettings The chat settings
         * @param context The context
         * @param platFormMessageListener The listener which handles the received data
         *
         * @see Companion.build
         */
        fun getInstance(debug: Boolean, avayaChatSettings: IAvayaChatSettings, context: Context, platFormMessageListener: ICometDMessage?)
                : AvayaCometDChat {
            // Once built, the instance is returned as is, and the arguments of every later call
            // are ignored, including a different listener or settings.
            return if (::INSTANCE.isInitialized) {
                INSTANCE
            } else {

                synchronized(this) {
                    // Checked again under the lock because another thread may have built the
                    // instance after the first check, so only one instance is ever built.
                    INSTANCE =
                            if (::INSTANCE.isInitialized) INSTANCE
                            else build(debug, avayaChatSettings, context, platFormMessageListener)
                    INSTANCE
                }
            }
        }

        private fun build(debug: Boolean, avayaChatSettings: IAvayaChatSettings, context: Context, platFormMessageListener: ICometDMessage?)
                : AvayaCometDChat = AvayaCometDChat(
                debug, avayaChatSettings, context, platFormMessageListener)
    }

    /**
     * Every broadcast message is passed on as ResponseMethod.MESSAGE, with no additional data.
     */
    override fun onMessageReceived(message: Message) {
        mLog.d("OAChat", "AvayaCometDChat:onMessageReceived()")
        // With no listener, incoming messages are dropped without notice.
        mIAvayaMessage?.onCometDMessage(ResponseMethod.MESSAGE, message)
    }

    override fun onMetaAck(responseMethod: ResponseMethod, message: Message?, additionalData: Pair<String, Any?>?) {
        mLog.d("OAChat", "AvayaCometDChat:onMetaAck() " +
                "Ack received method- $responseMethod with data - ${message?.json} with add data :  $additionalData")
        // Unlike broadcast messages, acks keep the method and additional data they arrived with.
        mIAvayaMessage?.onCometDMessage(responseMethod, message, additionalData)
    }

    /**
     * The value returned by the final subscribe call is discarded.
     */
    @SuppressLint("CheckResult")
    override fun publish(data: Any?, operation: String, payload: Any?) {
        // A Single, as its success does not dispose the io worker: a Flowable's completion does,
        // which interrupts the thread if it is still in CometD's blocking send, and CometD then
        // drops the connection with the replies on their way.
        val created: Single<Message> = Single.create(SingleOnSubscribe<Message> { emitter ->
            val channel = mBayeuxClient?.getChannel(avayaChatSettings.channel())

            // With no client or no channel, nothing is published and nothing is emitted, so no ack
            // follows this call.
            channel?.publish(data, ClientSessionChannel.MessageListener { _, message ->

                emitter.onSuccess(message)
            })

        })

        // Subscribe on a background scheduler, deliver on the main thread.
        created.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Message> { result ->
                    mLog.d("OAChat", "AvayaCometDChat:publish():: Message published  ${result.json}")
                    // The operation and payload given to publish come back as the additional data,
                    // so the listener can match the ack to its request.
                    onMetaAck(ResponseMethod.ACK_PUBLISH, result, Pair(operation, payload))
                })

    }

}
