package com.meldalio.oneapp.commons.oachat.cometd.genesys

import android.annotation.SuppressLint
import android.content.Context
import com.meldalio.oneapp.commons.oachat.cometd.CometDDChat
import com.meldalio.oneapp.commons.oachat.cometd.ICometDMessage
import com.meldalio.oneapp.commons.oachat.core.IChatSettings
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.cometd.bayeux.Message
import org.cometd.bayeux.client.ClientSessionChannel

/**
 * The Genesys chat's CometD connection: what arrives on the chat's channel and the meta
 * acknowledgements go to the listener; a publish is acknowledged with its operation and payload.
 */
class GenesysCometDChat(debug: Boolean, private val chatSettings: IChatSettings, context: Context,
                        private val listener: ICometDMessage) : CometDDChat(debug, chatSettings, context) {

    override fun onMessageReceived(message: Message) {
        listener.onCometDMessage(ResponseMethod.MESSAGE, message)
    }

    override fun onMetaAck(method: ResponseMethod, message: Message?, additionalData: Pair<String, Any?>?) {
        listener.onCometDMessage(method, message, additionalData)
    }

    @SuppressLint("CheckResult")
    override fun publish(data: Any?, operation: String, payload: Any?) {
        // A Single, as in AvayaCometDChat.publish: its success does not interrupt CometD's send.
        Single.create(SingleOnSubscribe<Message> { emitter ->
            mBayeuxClient?.getChannel(chatSettings.channel())?.publish(data, ClientSessionChannel.MessageListener { _, message ->
                emitter.onSuccess(message)
            })
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Message> { onMetaAck(ResponseMethod.ACK_PUBLISH, it, Pair(operation, payload)) })
    }
}
