/*
 * Sends one cloud request for a device rule: with ruleId null it adds a rule of the given action,
 * otherwise it removes that rule. execute picks the request's identifier, sets the request
 * context, reports loading and makes the first send. resend handles each reply: a pending one is
 * stored and retried, a non-success code becomes an error, and a success is published. emitStatus
 * is the single path every state takes, updating the base status, publishing under the resource id
 * and feeding one of two streams chosen by action.
 */
package app.core

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.api.usecases.UseCase
import com.meldalio.oneapp.homegatewayinterface.data.request.Action
import com.meldalio.oneapp.homegatewayinterface.data.request.AdhocRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.HomeType
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.request.ResourceType
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Pauses a device's internet or blocks the device (an adhoc rule of [action] on the device), or,
 * given the rule's id, resumes or unblocks it (the rule removed), as a cloud job: 202 with
 * X-TRANSACTION-ID, then polled with that id. Each state goes, keyed by the device's id, to the
 * home's device internet stream (INTERNET_PAUSE) or device block stream (DEVICE_BLOCK); a result
 * without ruleId means the rule is gone.
 */
class DeviceRuleUseCase(private val homeId: String,
                        private val deviceId: String,
                        private val tags: List<String>,
                        private val action: Action,
                        private val ruleId: String?) : UseCase(homeId) {

    /**
     * Injects this instance through the app component at construction, before execute can run.
     */
    init {
        (ServiceLocator.getComponent() as HomeGatewayComponent).inject(this)
    }

    override fun execute() {
        // Example: INTERNET_PAUSE with no ruleId gives PAUSE_DEVICE_INTERNET and with ruleId "r1"
        // RESUME_DEVICE_INTERNET; any other action gives BLOCK_DEVICE or UNBLOCK_DEVICE the same
        // way.
        val identifier = when (action) {
            Action.INTERNET_PAUSE -> if (ruleId == null) Identifier.PAUSE_DEVICE_INTERNET else Identifier.RESUME_DEVICE_INTERNET
            else -> if (ruleId == null) Identifier.BLOCK_DEVICE else Identifier.UNBLOCK_DEVICE
        }
        // Set before the first request goes out.
        initRequestContext(RequestContext(homeId, deviceId, tags, identifier))
        emitStatus(StreamData.loading(deviceId))
        // The first send carries no transaction id and attempt -1.
        resend(null, -1)
    }

    @SuppressLint("CheckResult")
    override fun resend(transactionId: String?, attempt: Int) {
        request(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isTransactionPending(response)) {
                        // Keeps the reply's transaction, reports pending and passes the current
                        // attempt on to retry.
                        storeTransaction(response)
                        emitStatus(StreamData.pending(deviceId))
                        retry(attempt)
                    } else if (!response.isSuccessful) {
                        onError(IllegalStateException("The device's job failed: HTTP " + response.code()))
                    } else {
                        // A missing body maps to an empty AdhocRuleResponse instead of failing.
                        val result = response.body()?.let { AdhocRuleResponse.mapData(it) } ?: AdhocRuleResponse()
                        // On removal the ruleId is dropped and only the status kept, so listeners
                        // read the rule as gone even if the server echoes an id.
                        emitStatus(StreamData.just(deviceId, if (ruleId == null) result else AdhocRuleResponse(null, result.status)))
                    }
                }, { error -> handleError(error, attempt, transactionId) })
    }

    private fun request(transactionId: String?): Observable<Response<String?>> {
        val client = mHgwApiClient.get()
        // Adding posts a USER_DEVICE rule with the device as resource id and CONNECTED_HOME;
        // removing sends the ruleId with the context serialized by Gson; transactionId is null on
        // the first send.
        return if (ruleId == null) {
            client.addDeviceRule(homeId, deviceId, AdhocRuleRequest(resourceType = ResourceType.USER_DEVICE, action = action,
                    resourceId = deviceId, homeType = HomeType.CONNECTED_HOME), transactionId)
        } else {
            client.removeDeviceRule(ruleId, Gson().toJson(context), transactionId)
        }
    }

    /** The failure first, then an IgnoreTransactionException, as the other jobs do. */
    override fun onError(e: Throwable) {
        Logger.error(e, "#### device rule onError response ${e.message}")
        // Both errors go through emitStatus, so each reaches the status update, the published
        // resource and the action's stream.
        emitStatus(StreamData.error(deviceId, e))
        emitStatus(StreamData.error(deviceId, IgnoreTransactionException()))
    }

    private fun emitStatus(data: StreamData<AdhocRuleResponse>) {
        // Order is status update, publish, then exactly one stream: INTERNET_PAUSE goes to the
        // internet stream, every other action to the block stream.
        updateStatus(data.status, homeId)
        publish(data, resourceId())
        if (action == Action.INTERNET_PAUSE) {
            mHomeGatewayV2Stream.emitDeviceInternetStatusChange(homeId, data)
        } else {
            mHomeGatewayV2Stream.emitDeviceBlockStatusChange(homeId, data)
        }
    }
}
