package app.core

import com.google.gson.Gson
import com.meldalio.oneapp.homegatewayinterface.data.request.AdhocRuleRequest
import com.meldalio.oneapp.homegatewayinterface.data.request.CreateRuleRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The cloud calls of the home router (HgwApi on the backend's base URL). The jobs answer 202 with
 * an X-TRANSACTION-ID header; the same call with that header polls for the result, whose JSON
 * body is read as text.
 */
class HgwRestClient(environment: ApiClientFactory) {

    val api: HgwApi = Retrofit.Builder()
            .baseUrl(environment.baseUrl)
            .client(environment.client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(HgwApi::class.java)

    /**
     * The first call (no transaction yet) sends the job's context; a poll sends the transaction id.
     */
    fun deleteTimeRuleRequest(ruleId: String, transactionId: String?, context: String): Observable<Response<String?>> =
            if (transactionId == null) api.deleteRule(ruleId, context) else api.deleteRuleById(ruleId, transactionId)

    fun whitelistDevice(homeId: String, deviceId: String, request: AdhocRuleRequest, transactionId: String?): Observable<Response<String?>> =
            if (transactionId == null) api.createAdhocRuleForDevice(homeId, deviceId, request)
            else api.createDeviceAdhocRule(homeId, deviceId, transactionId, request)

    /** Pauses the home's internet: the first call sends the rule, a poll the transaction id. */
    fun pauseHomeInternet(homeId: String, request: AdhocRuleRequest, transactionId: String?): Observable<Response<String?>> =
            if (transactionId == null) api.createAdhocRule(homeId, request)
            else api.createHomeAdhocRule(homeId, transactionId, request)

    /** Resumes it by removing the pause rule. */
    fun resumeHomeInternet(ruleId: String, context: String, transactionId: String?): Observable<Response<String?>> =
            if (transactionId == null) api.removeRule(ruleId, context) else api.cancelRule(ruleId, transactionId)

    /** Sets an adhoc rule (pause, block) on a device: the first call sends the rule, a poll the transaction id. */
    fun addDeviceRule(homeId: String, deviceId: String, request: AdhocRuleRequest, transactionId: String?): Observable<Response<String?>> =
            if (transactionId == null) api.createDeviceAdhocRuleRequest(homeId, deviceId, request)
            else api.updateDeviceAdhocRule(homeId, deviceId, transactionId, request)

    /** Removes a device's adhoc rule: the first call sends the job's context, a poll the transaction id. */
    fun removeDeviceRule(ruleId: String, context: String, transactionId: String?): Observable<Response<String?>> =
            if (transactionId == null) api.deleteRule(ruleId, context) else api.deleteRuleById(ruleId, transactionId)

    /** Creates a timed rule (a blank id lets the backend name it): the first call sends the rule, a poll the transaction id. */
    fun createTimeRuleRequest(homeId: String, ruleId: String, request: CreateRuleRequest, transactionId: String?): Observable<Response<String?>> =
            if (transactionId == null) api.createTimeRule(homeId, ruleId, request)
            else api.createTimeRuleWithTransaction(homeId, ruleId, transactionId, request)

    /** Changes a timed rule (the request's id): the first call sends the rule, a poll the transaction id. */
    fun updateTimeRuleRequest(homeId: String, request: CreateRuleRequest, transactionId: String?): Observable<Response<String?>> =
            if (transactionId == null) api.updateTimeRule(homeId, request)
            else api.updateTimeRuleWithTransaction(homeId, transactionId, request)
}
