/*
 * Runs the create or update of a home's time rule as a polled cloud job and publishes every state
 * it passes through. execute sets the request context, emits loading and makes the first send
 * through resend. A pending response stores the transaction, emits pending and retries. An
 * unsuccessful response becomes an error, and a success emits the result with the sent rule
 * attached. All states pass through emitStatus, which routes them to the home's create or update
 * stream depending on update.
 */
package app.core

import android.annotation.SuppressLint
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.api.usecases.UseCase
import com.meldalio.oneapp.homegatewayinterface.data.request.CreateRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Creates a home's timed rule or, with [update], changes the rule of the same id, as a cloud job:
 * 202 with X-TRANSACTION-ID, then polled with that id. Each state goes, keyed by the rule's id (a
 * new rule's name until it has one), to the home's create-rule or update-rule stream; the result
 * keeps the rule sent.
 */
class TimeRuleUseCase(private val homeId: String,
                      private val rule: TimeRuleDetailResponse,
                      private val update: Boolean) : UseCase(homeId) {

    init {
        (ServiceLocator.getComponent() as HomeGatewayComponent).inject(this)
    }

    /**
     * The key is recomputed on each read. An existing rule is keyed by its id; a new rule named
     * Night with no id is keyed Night.
     */
    private val key: String get() = rule.ruleId ?: rule.name ?: ""

    override fun execute() {
        // The context carries the rule's device ids, or an empty list when there are none, and the
        // update or create identifier chosen by update.
        initRequestContext(RequestContext(homeId, rule.deviceIds ?: emptyList(), rule.ruleId,
                if (update) Identifier.UPDATE_TIME_RULE else Identifier.CREATE_TIME_RULE))
        emitStatus(StreamData.loading(key))
        // The first send goes out with no transaction id and an attempt value of -1.
        resend(null, -1)
    }

    @SuppressLint("CheckResult")
    override fun resend(transactionId: String?, attempt: Int) {
        // Responses are handled on the main thread. The returned Disposable is not kept, which the
        // CheckResult suppression allows.
        request(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isTransactionPending(response)) {
                        storeTransaction(response)
                        emitStatus(StreamData.pending(key))
                        retry(attempt)
                    } else if (!response.isSuccessful) {
                        // A response that is neither pending nor successful ends the job through
                        // onError, carrying its HTTP code.
                        onError(IllegalStateException("The time rule's job failed: HTTP " + response.code()))
                    } else {
                        // Without a body, the result is built from the sent rule's id. In both
                        // cases the result's detail is replaced by the rule that was sent.
                        val result = response.body()?.let { CreateTimeRuleResponse.mapData(it) } ?: CreateTimeRuleResponse(rule.ruleId)
                        result.timeRuleDetailResponse = rule
                        emitStatus(StreamData.just(key, result))
                    }
                }, { error -> handleError(error, attempt, transactionId) })
    }

    private fun request(transactionId: String?): Observable<Response<String?>> {
        val request = CreateRuleRequest(rule.ruleId, rule.name, rule.deviceIds, rule.periods)
        val client = mHgwApiClient.get()
        // Update passes only the home id, the request and the transaction id. Create also passes
        // the rule id as a separate argument, or an empty string when the rule has none.
        return if (update) client.updateTimeRuleRequest(homeId, request, transactionId)
        else client.createTimeRuleRequest(homeId, rule.ruleId ?: "", request, transactionId)
    }

    /** The failure first, then an IgnoreTransactionException, as the other jobs do. */
    override fun onError(e: Throwable) {
        Logger.error(e, "#### time rule onError response ${e.message}")
        // Listeners that skip IgnoreTransactionException, as TimeRuleDetailPresenter does, react
        // only to the first of the two error events.
        emitStatus(StreamData.error(key, e))
        emitStatus(StreamData.error(key, IgnoreTransactionException()))
    }

    private fun emitStatus(data: StreamData<CreateTimeRuleResponse>) {
        // Each state is recorded in this order: the use case status for the home, the resource
        // publication, and then the home's create or update stream.
        updateStatus(data.status, homeId)
        publish(data, resourceId())
        // TimeRuleDetailPresenter reloads on SUCCESS events from the update stream whose key is
        // its rule's id, so a successful update here triggers that reload.
        if (update) {
            mHomeGatewayV2Stream.emitUpdateTimeRuleChange(homeId, data)
        } else {
            mHomeGatewayV2Stream.emitCreateTimeRuleChange(homeId, data)
        }
    }
}
