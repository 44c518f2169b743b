/*
 * Runs one pause or resume of a home's internet as a polled cloud job and reports each state it
 * reaches. execute() sets the request context and emits loading, then resend() sends the request.
 * A pending answer stores the transaction, emits pending and retries through UseCase. A final
 * answer emits the result, or goes to onError if it failed. Every state passes through emitStatus,
 * which sends it to UseCase's status, its publisher and the V2 stream.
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
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Pauses a home's internet (an adhoc rule on the home) or resumes it (the rule removed), as a cloud
 * job: 202 with X-TRANSACTION-ID, then polled with that id. Each state goes to the home's
 * gatewayInternetStatus stream; a result without ruleId means the internet runs.
 */
class HomeInternetUseCase(private val homeId: String,
                          private val pause: Boolean,
                          private val ruleId: String?) : UseCase(homeId) {

    /**
     * Fills mHgwApiClient and mHomeGatewayV2Stream, which request() and emitStatus use, so it must
     * finish before execute(). The cast throws if the located component is not a
     * HomeGatewayComponent.
     */
    init {
        (ServiceLocator.getComponent() as HomeGatewayComponent).inject(this)
    }

    override fun execute() {
        initRequestContext(RequestContext(homeId, ruleId, emptyList(),
                if (pause) Identifier.PAUSE_HOME_INTERNET else Identifier.RESUME_HOME_INTERNET))
        emitStatus(StreamData.loading(homeId))
        // The first send has no transaction id and uses attempt -1.
        resend(null, -1)
    }

    @SuppressLint("CheckResult")
    override fun resend(transactionId: String?, attempt: Int) {
        request(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isTransactionPending(response)) {
                        storeTransaction(response)
                        emitStatus(StreamData.pending(homeId))
                        retry(attempt)
                    } else if (!response.isSuccessful) {
                        onError(IllegalStateException("The home's internet job failed: HTTP " + response.code()))
                    } else {
                        // A missing body becomes a default AdhocRuleResponse instead of an error.
                        val result = response.body()?.let { AdhocRuleResponse.mapData(it) } ?: AdhocRuleResponse()
                        // On resume only the status is kept: a result with ruleId R and status S
                        // becomes AdhocRuleResponse(null, S).
                        emitStatus(StreamData.just(homeId, if (pause) result else AdhocRuleResponse(null, result.status)))
                    }
                }, { error -> handleError(error, attempt, transactionId) })
    }

    private fun request(transactionId: String?): Observable<Response<String?>> {
        val client = mHgwApiClient.get()
        return if (pause) {
            client.pauseHomeInternet(homeId, AdhocRuleRequest(action = Action.INTERNET_PAUSE, resourceId = homeId,
                    homeType = HomeType.CONNECTED_HOME), transactionId)
        } else {
            // Resuming needs the rule id from the constructor. A null ruleId throws
            // NullPointerException here, inside resend(), before anything is subscribed.
            client.resumeHomeInternet(ruleId!!, Gson().toJson(context), transactionId)
        }
    }

    /** The failure first, then an IgnoreTransactionException, as the other jobs do. */
    override fun onError(e: Throwable) {
        Logger.error(e, "#### home internet onError response ${e.message}")
        emitStatus(StreamData.error(homeId, e))
        // The V2 stream replays its latest value, so a screen that subscribes after this sees the
        // IgnoreTransactionException, not the first error.
        emitStatus(StreamData.error(homeId, IgnoreTransactionException()))
    }

    private fun emitStatus(data: StreamData<AdhocRuleResponse>) {
        updateStatus(data.status, homeId)
        publish(data, resourceId())
        mHomeGatewayV2Stream.emitGatewayInternetStatus(homeId, data)
    }
}
