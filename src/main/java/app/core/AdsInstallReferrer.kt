/*
 * Reads the install referrer from the HMS Ads install referrer service once per install and stores
 * its UTM and gclid values in corePreferences. connect() checks the enabled flag and the
 * INSTALL_REFERRER_COMPLETED preference, builds the client once and starts a connection whose
 * result arrives in referrerStateListener. On OK the listener decodes the referrer, parses it on
 * the io scheduler, writes the recognised keys and then sets the completed flag, which makes later
 * connect() calls return at once.
 */
package app.core

import android.content.Context
import android.os.RemoteException
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener
import com.meldalio.oneapp.core.utils.referrer.AppInstallReferrer
import com.meldalio.oneapp.core.utils.referrer.QueryParamsMapper
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder

class AdsInstallReferrer(
    private val context: Context,
    private val enabled: Boolean,
    private val reporter: ErrorReporter
) : AppInstallReferrer() {

    private var referrerClient: InstallReferrerClient? = null
    private val referrerStateListener: InstallReferrerStateListener =
        object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> try {
                        debug("connect ads kit ok")
                        // Non-null here because connect() assigns the client before starting the
                        // connection that triggers this callback.
                        val response = referrerClient!!.installReferrer
                        response?.referrerClickTimestampMillisecond
                        response?.installBeginTimestampMillisecond
                        logger("Referrer Details : $response")
                        // The referrer arrives URL-encoded and is decoded before it is parsed into
                        // parameters.
                        val referrerUrl: String? =
                            URLDecoder.decode(response?.installReferrer, "UTF-8")

                        referrerUrl?.run {
                            // Emits the decoded string once; subscribeOn moves the mapping and the
                            // preference writes below onto the io scheduler, off the callback
                            // thread.
                            val completable = Observable.just(this)
                                .map(QueryParamsMapper)
                                .subscribeOn(Schedulers.io())

                            completable.subscribe(Consumer {
                                it.entries.forEach {
                                    logger("Referrer :: key - ${it.key}, value - ${it.value}")
                                    // Only these six keys are stored, each under its own
                                    // upper-case preference name; any other parameter is only
                                    // logged.
                                    when(it.key) {
                                        "utm_content" -> corePreferences.get().preferences.putString("UTM_CONTENT", it.value)
                                        "utm_campaign" -> corePreferences.get().preferences.putString("UTM_CAMPAIGN", it.value)
                                        "utm_term" -> corePreferences.get().preferences.putString("UTM_TERM", it.value)
                                        "utm_medium" -> corePreferences.get().preferences.putString("UTM_MEDIUM", it.value)
                                        "utm_source" -> corePreferences.get().preferences.putString("UTM_SOURCE", it.value)
                                        "gclid" -> corePreferences.get().preferences.putString("GCLID", it.value)
                                    }
                                }
                                // Set only after the loop, so if parsing fails the error goes to
                                // ErrorLogConsumer, the flag stays false and the next connect()
                                // queries again.
                                corePreferences.get().preferences.putBoolean("INSTALL_REFERRER_COMPLETED",true)
                                logger("processing completed")
                            }, ErrorLogConsumer)
                        }
                    } catch (e: RemoteException) {
                        // A RemoteException, like the non-OK codes below, is only logged and
                        // leaves the completed flag unset.
                        error(e.localizedMessage)
                    }
                    finally {
                        debug("disconnect")
                        // Runs whether reading succeeded or threw; the subscriber above works only
                        // on the string already read and does not use the client.
                        referrerClient?.endConnection()
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> debug("SERVICE_UNAVAILABLE")

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> debug(
                        "FEATURE_NOT_SUPPORTED"
                    )

                    InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> debug("DEVELOPER_ERROR")
                    else -> debug("responseCode: $responseCode")
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                debug("onInstallReferrerServiceDisconnected")
                // Reconnects with the same client; connect() returns at once if disabled or if the
                // referrer was already stored.
                connect()
                logger("connection restarted")
            }
        }

    override fun connect() {
        if (!enabled) return

        // Once this flag is true the referrer is not requested again.
        val isCompleted = corePreferences.get().preferences.getBoolean("INSTALL_REFERRER_COMPLETED", false)
        if(isCompleted) return
        debug("connect...")
        try {
            if (referrerClient == null) {
                referrerClient = InstallReferrerClient.newBuilder(context).setTest(false).build()
            }
            referrerClient?.startConnection(referrerStateListener)
        } catch (exception: Throwable) {
            // Any failure building or starting the client is reported and the flag stays unset.
            ErrorReporter.report(exception)
        }
    }
}
