package com.meldalio.oneapp.commons.oachat.cometd.genesys

import android.annotation.SuppressLint
import android.content.Context
import com.meldalio.oneapp.commons.oachat.cometd.CometDDChat
import com.meldalio.oneapp.commons.oachat.cometd.ICometDMessage
import com.meldalio.oneapp.commons.oachat.core.IChatSettings
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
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
        Flowable.create(FlowableOnSubscribe<Message> { emitter ->
            mBayeuxClient?.getChannel(chatSettings.channel())?.publish(data, ClientSessionChannel.MessageListener { _, message ->
                emitter.onNext(message)
                emitter.onComplete()
            })
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { onMetaAck(ResponseMethod.ACK_PUBLISH, it, Pair(operation, payload)) }
    }
}
