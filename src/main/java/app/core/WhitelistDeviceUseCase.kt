/*
 * Whitelists a device on a home gateway and polls until the gateway's transaction finishes.
 * execute builds the request, emits a loading or pending status, and calls sendWhitelistRequest. A
 * pending response stores the transaction and schedules a delayed resend with one attempt fewer,
 * while a final response is mapped and emitted. Every status passes through emitStatus, which
 * updates the inherited status, publishes it and pushes it to the V2 stream.
 */
package app.core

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
import com.meldalio.oneapp.homegatewayinterface.error.TransactionExhaustedException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WhitelistDeviceUseCase(private val gatewayId: String,
                             private val deviceId: String,
                             private val tags: List<String>) : UseCase(gatewayId) {

    /**
     * If this is set before execute, the first request sends it and the first status is pending
     * instead of loading. Each send overwrites it.
     */
    var trxId: String? = null
    /**
     * Built in execute and reused by scheduleRetry, so a retry can only run after execute.
     */
    private lateinit var request: AdhocRuleRequest

    init {
        (ServiceLocator.getComponent() as ApplicationComponent).inject(this)
    }

    override fun execute() {
        initRequestContext(RequestContext(gatewayId, deviceId, tags, Identifier.ADD_DEVICE_WHITELIST))
        request = AdhocRuleRequest(resourceType = ResourceType.USER_DEVICE,
                action = Action.DEVICE_WHITELIST,
                resourceId = resourceId(),
                homeType = HomeType.CONNECTED_HOME)

        if (trxId != null) {
            emitStatus(StreamData.pending(deviceId))
        } else {
            emitStatus(StreamData.loading(deviceId))
        }
        // The attempt count starts from the inherited remainingAttempts, and each pending response
        // steps it down through scheduleRetry.
        sendWhitelistRequest(gatewayId, deviceId, request, trxId, remainingAttempts)
    }

    private fun sendWhitelistRequest(gatewayId: String, deviceId: String, request: AdhocRuleRequest,
                                     trxId: String?, attempt: Int) {
        Logger.debug("Whitelist Device API invoked with trxId " + trxId)
        this.trxId = trxId
        mHgwApiClient.get().whitelistDevice(gatewayId, deviceId, request, trxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Logger.debug("#### whitelistDevice onNext response " + response.raw().code())
                    // A pending transaction ends this pass without mapping the body, and the timer
                    // in scheduleRetry sends the next request.
                    if (isTransactionPending(response)) {
                        storeTransaction(response)
                        emitStatus(StreamData.pending(deviceId))
                        scheduleRetry(attempt)
                        return@subscribe
                    }
                    // If the body maps to null, nothing is emitted for this response.
                    AdhocRuleResponse.mapData(response.body()!!)?.let {
                        emitResponse(it)
                    }
                },
                        { handleError(it, attempt, this.trxId) },
                        WhitelistCompleteAction)
    }


    /**
     * Example with remainingAttempts at 3: sends carry attempts 3, 2, 1 and 0, each after
     * retryDelay seconds. A pending reply to the attempt-0 send reaches the 0 branch and fails
     * with TransactionExhaustedException, so there are four sends in all. An attempt of -1
     * restarts from maxAttempts.
     */
    override fun scheduleRetry(attempt: Int) {
        super.scheduleRetry(attempt)
        Observable.timer(retryDelay(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // -1 resets the attempt counter, 0 means all attempts are used up
                    when (attempt) {
                        -1 -> remainingAttempts = maxAttempts
                        // The counter is reset before returning, so a later execute starts with
                        // the full budget.
                        0 -> {
                            onError(TransactionExhaustedException())
                            remainingAttempts = maxAttempts
                            return@subscribe
                        }
                        else -> remainingAttempts = attempt
                    }
                    // The id is read from the inherited transaction, not from trxId.
                    sendWhitelistRequest(gatewayId, deviceId, request, transaction?.transactionId, remainingAttempts - 1)
                })
    }

    override fun onError(throwable: Throwable) {
        Logger.error(throwable, "#### pauseInternet onError response " + throwable.message)
        emitStatus(StreamData.error(deviceId, throwable))
        // An IgnoreTransactionException status always follows the real error, so subscribers
        // receive two error statuses.
        emitStatus(StreamData.error(deviceId, IgnoreTransactionException()))
    }

    private fun emitStatus(response: StreamData<AdhocRuleResponse>) {
        updateStatus(response.status, gatewayId)
        publish(response, resourceId())
        mHomeGatewayV2Stream.emitDeviceWhitelistStatusChange(gatewayId, response)
    }

    /**
     * Each result is emitted twice, first with the data and then with null.
     */
    private fun emitResponse(response: AdhocRuleResponse) {
        emitStatus(StreamData.just(deviceId, response))
        emitStatus(StreamData.just(deviceId, null))
    }

}
