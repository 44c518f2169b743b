/*
 * Turns logged OkHttp calls into MQTT publish messages and puts them in a local queue.
 * parseCmsDictionary must run first: it stores the parsed CMS config and vocabulary pair in
 * mConfig, and logOkHttpCall refuses to work until that pair holds a non-empty vocabulary. Each
 * logged call builds a JSON payload through the shared CmsPayloadProcessor. Cached responses use
 * one short pipeline and live requests use a fetch-and-map pipeline. The payload is then wrapped
 * in a PublishMessage, serialised with Gson and pushed onto mFifoQueue, and the callback reports
 * it as saved.
 */
package com.meldalio.oneapp.commons.mqtt.paho

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.meldalio.oneapp.commons.mqtt.data.Resource
import com.meldalio.oneapp.commons.mqtt.data.api.CMSVocabulary
import com.meldalio.oneapp.commons.mqtt.data.api.CResponse
import com.meldalio.oneapp.commons.mqtt.data.api.Config
import com.meldalio.oneapp.commons.mqtt.data.entity.Publish
import com.meldalio.oneapp.commons.mqtt.data.entity.PublishMessage
import com.meldalio.oneapp.commons.mqtt.data.entity.PublishOptions
import com.meldalio.oneapp.commons.mqtt.error.ConfigException
import com.meldalio.oneapp.commons.mqtt.usage.monitoring.IApiMonitoring
import com.meldalio.oneapp.commons.mqtt.utils.ICloak

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

import java.util.LinkedHashMap

import app.core.CachedPayloadCallable
import app.core.CachedResponseMapper
import app.core.CmsPayloadProcessor
import app.core.ConfigErrorRecovery
import app.core.ConfigMapper
import app.core.ConfigPairMapper
import app.core.FifoQueue
import app.core.MqttLogger
import app.core.PairKeySelector
import app.core.PairValueSelector
import app.core.ParseCmsCallable
import app.core.PayloadFinalizer
import app.core.PayloadMapper
import app.core.RequestFetcher
import app.core.ResponseMapper

import app.core.neh
import app.core.nek

import okhttp3.Request

import org.json.JSONObject

import kotlin.Pair

class PahoApiMonitoringImpl(shouldLogApiData: Boolean,
                            private val mGson: Gson,
                            resolveWhiteList: List<String>,
                            cloak: ICloak,
                            private val mFifoQueue: FifoQueue) : IApiMonitoring {

    /**
     * Every pipeline stage in this class gets this one processor instance, so parsing and payload
     * building share its state.
     */
    private var mMonitoring: CmsPayloadProcessor = CmsPayloadProcessor(mGson,
            resolveWhiteList,
            cloak)

    protected val mLog: MqttLogger = MqttLogger.create(shouldLogApiData)

    /**
     * Stays null until parseCmsDictionary's mapper emits. After that it is replaced on each parse,
     * even when the vocabulary turns out to be empty.
     */
    private var mConfig: Pair<Config, LinkedHashMap<String, CMSVocabulary>>? = null
    /**
     * The topic a publishOptions carries is kept here and reused by later calls that give no
     * topic, so the last topic set wins.
     */
    private var mTopic: String = "logstash"

    override fun parseCmsDictionary(json: String): Completable {
        // The config is stored before the emptiness check, so an empty vocabulary still overwrites
        // mConfig while the Completable fails.
        return Single.fromCallable(ParseCmsCallable(mMonitoring, json))
                .map(ConfigMapper(mMonitoring))
                .flatMapCompletable { config ->
                    mConfig = config
                    when {
                        mConfig!!.second.isEmpty() -> Completable.error(Throwable())
                        else -> Completable.complete()
                    }
                }
                .subscribeOn(neh.ˊ())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getConfig(): Pair<Config, LinkedHashMap<String, CMSVocabulary>>? {
        return mConfig
    }

    /**
     * The Disposable returned by subscribe is not kept, so once started this work cannot be
     * cancelled from here.
     */
    @SuppressLint("CheckResult")
    override fun logOkHttpCall(request: Request,
                               response: CResponse,
                               publishOptions: PublishOptions,
                               fullCallStack: Map<String, String>,
                               callback: nek<Resource<Pair<Publish, *>?>>) {
        // Enforces the call order: nothing is logged until a parse has stored a non-empty
        // vocabulary.
        if (mConfig == null || mConfig!!.second.isEmpty()) {
            callback.ˋ(ConfigException("Please parse CMS config first!"))
            return
        }

        publishOptions.publishTopic?.let { topic ->
            mTopic = topic
        }

        MqttLogger.debug("Mqtt\u00a0Lib", "logApiData() - for url ${request.url()}")
        val observable = when {
            // A cached response only needs the request and the call stack; it skips fetching and
            // the vocabulary mapping.
            response.cache -> {
                MqttLogger.debug("Mqtt\u00a0Lib", "logApiData()::cached - for url ${request.url()}")
                Observable.fromCallable(CachedPayloadCallable(request = request))
                        .map(CachedResponseMapper(mMonitoring, fullCallStack))
            }
            else -> {
                MqttLogger.debug("Mqtt\u00a0Lib", "logApiData()::NOT cached - for url ${request.url()}")
                // Results are collected with toMap into a Single, so errors are recovered once for
                // the whole map and toObservable restores the Observable type the cached branch
                // has.
                Observable.just(request.url())
                        .flatMap(RequestFetcher(mMonitoring, request, mConfig))
                        .map(ConfigPairMapper(mConfig))
                        .flatMap(ResponseMapper(mMonitoring, request, response))
                        .toMap(PairKeySelector.INSTANCE, PairValueSelector.INSTANCE)
                        .onErrorResumeNext(ConfigErrorRecovery(mMonitoring, request, response))
                        .map(PayloadMapper(mMonitoring))
                        .map(PayloadFinalizer(mMonitoring, fullCallStack))
                        .toObservable()
            }
        }

        // When publishOptions.qos is null the QoS falls back to 2; a qos of 1 becomes 1.
        observable.map(object : Function<JSONObject, PublishMessage> {
            @Throws(Exception::class)
            override fun apply(jsonObject: JSONObject): PublishMessage {
                // @formatter:off
                return PublishMessage(jsonObject
                        .toString(),
                        mTopic,
                        publishOptions.qos?.toInt() ?: 2,
                        null,
                        false,
                        true)
                // @formatter:on
            }
        }
                ).map(object : Function<PublishMessage, String> {
            override fun apply(publishMessage: PublishMessage): String {
                // The whole PublishMessage, not only the payload, is serialised, so the queue
                // stores envelope and topic together.
                return mGson.toJson(publishMessage)
            }
        })
                .map(object : Function<String, Unit> {
                    override fun apply(msg: String) {
                        mLog.info("MqttLib", "logEvent to save in queue after GSON $msg")
                        // Only queued here; publishing to the broker happens elsewhere.
                        mFifoQueue.push(msg)
                    }
                })
                .subscribeOn(neh.ˊ())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each pipeline emits a single payload, so this runs at most once per call and
                    // means "queued", not "delivered".
                    callback.ˊ(Resource.success(Pair(Publish.SAVED, "Saved in Queue")))
                }, { error ->
                    callback.ˋ(error)
                }, {})
    }
}
