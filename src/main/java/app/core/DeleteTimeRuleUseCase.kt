/*
 * Deletes one time rule and reports its progress as a stream of status items keyed by the rule id.
 * execute publishes a pending or loading item, then calls deleteTimeRule with attempt -1.
 * deleteTimeRule runs the request off the main thread and handles the reply on it. A pending reply
 * hands off to retry, which comes back through resend. Any other reply publishes the mapped
 * result. Every item goes out through publishData.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegateway.api.usecases.UseCase
import com.meldalio.oneapp.homegatewayinterface.data.request.Identifier
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import com.meldalio.oneapp.homegatewayinterface.error.IgnoreTransactionException
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteTimeRuleUseCase(val homeId: String, val ruleId: String, private val contexts: List<String>) : UseCase(homeId) {

    init {
        (ServiceLocator.getComponent() as HomeGatewayComponent).inject(this)
    }

    /**
     * Set on each deleteTimeRule call to that call's transaction id, so it is null before the
     * first request.
     */
    var transactionId: String? = null

    override fun execute() {
        val context = RequestContext(homeId, contexts, ruleId, Identifier.DELETE_TIME_RULE)
        publishRequest(context)

        // If an earlier deleteTimeRule call left a transaction id, a repeated execute reports
        // pending rather than loading.
        if (transactionId != null) {
            val data = StreamData.pending<CreateTimeRuleResponse>(ruleId)
            publishData(data)
        } else {
            val data = StreamData.loading<CreateTimeRuleResponse>(ruleId)
            publishData(data)
        }

        // -1 marks the first attempt, while resend passes the attempt number it is given.
        deleteTimeRule(ruleId, transactionId, -1)

    }

    override fun resend(transactionId: String?, attempt: Int) = deleteTimeRule(ruleId, transactionId, attempt)

    override fun onError(e: Throwable) {
        Logger.error(e, "#### deleteTimeRule onError response ${e.message}")
        var data = StreamData.error<CreateTimeRuleResponse>(ruleId, e)
        publishData(data)
        // The real error is followed by a second error item carrying IgnoreTransactionException
        // for the same rule id. Its element type is inferred from data, so it is still a
        // CreateTimeRuleResponse item.
        data = StreamData.error(ruleId, IgnoreTransactionException())
        publishData(data)
    }

    @SuppressLint("CheckResult")
    private fun deleteTimeRule(ruleId: String, trx: String?, retry: Int) {
        Logger.d("Delete Time Rule API invoked with trxId $trx")
        // Stored before the request so that the error callback and a later execute see the id used
        // by this call.
        transactionId = trx
        mHgwApiClient.get().deleteTimeRuleRequest(ruleId, trx, Gson().toJson(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    Logger.d("#### deleteTimeRule onNext response ${response.raw().code()}")
                    if (isTransactionPending(response)) {
                        handleSuccess(response)
                        val data = StreamData.pending<CreateTimeRuleResponse>(ruleId)
                        publishData(data)
                        // A pending transaction (202) schedules the next call after retryDelay
                        // seconds and does not publish a final result.
                        retry(retry)
                    } else {
                        // A final reply maps the body into a CreateTimeRuleResponse and publishes
                        // it, with no further retry.
                        publishResponse(CreateTimeRuleResponse.mapData(response.body()!!))
                    }
                }, { error -> handleError(error, retry, transactionId) }, {
                    Logger.d("#### deleteTimeRule onComplete response")
                })
    }

    private fun publishResponse(response: CreateTimeRuleResponse) {
        var data = StreamData.just(ruleId, response)
        publishData(data)
        // The result item is always followed by a null item for the same rule id.
        data = StreamData.just(ruleId, null)
        publishData(data)
    }

    private fun publishData(data: StreamData<CreateTimeRuleResponse>) {
        // Each item updates the home's status, is published with the request context and is
        // emitted on the delete-time-rule channel of the V2 stream.
        updateStatus(data.status, homeId)
        publish(data, context)
        mHomeGatewayV2Stream.emitDeleteTimeRuleChange(homeId, data)
    }


}
