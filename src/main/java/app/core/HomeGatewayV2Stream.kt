/*
 * Holds one BehaviorSubject for each job kind and each home id, carrying that job's states. Jobs
 * push states in with the emit methods, and screens read them back with the status methods for the
 * same home. Each subject is made on first use by either side and then kept for the object's
 * lifetime. A BehaviorSubject replays its latest value, so a screen that subscribes late still
 * gets the job's last state, while one that subscribes before any emit waits for the first. The
 * home-locked flag works the same way but carries plain pairs rather than StreamData.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

/**
 * One subject per home and job kind, keeping the latest state, so that a screen opened while a job
 * runs sees where it stands.
 */
class HomeGatewayV2Stream : IHomeGatewayV2Stream {

    /**
     * Each map holds one subject per home id. The three time-rule maps share a value type but stay
     * separate, so a create state never shows up as a delete state.
     */
    private val deleteTimeRule = ConcurrentHashMap<String, Subject<StreamData<CreateTimeRuleResponse>>>()
    private val deviceWhitelist = ConcurrentHashMap<String, Subject<StreamData<AdhocRuleResponse>>>()

    override fun emitDeleteTimeRuleChange(homeId: String, data: StreamData<CreateTimeRuleResponse>) {
        subject(deleteTimeRule, homeId).onNext(data)
    }

    /**
     * Asking for a status creates the home's subject if it is missing, so a later emit reaches the
     * subject that is already subscribed.
     */
    override fun deleteTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>> =
            subject(deleteTimeRule, homeId)

    private val createTimeRule = ConcurrentHashMap<String, Subject<StreamData<CreateTimeRuleResponse>>>()
    private val updateTimeRule = ConcurrentHashMap<String, Subject<StreamData<CreateTimeRuleResponse>>>()

    override fun emitCreateTimeRuleChange(homeId: String, data: StreamData<CreateTimeRuleResponse>) {
        subject(createTimeRule, homeId).onNext(data)
    }

    override fun createTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>> =
            subject(createTimeRule, homeId)

    override fun emitUpdateTimeRuleChange(homeId: String, data: StreamData<CreateTimeRuleResponse>) {
        subject(updateTimeRule, homeId).onNext(data)
    }

    override fun updateTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>> =
            subject(updateTimeRule, homeId)

    override fun emitDeviceWhitelistStatusChange(homeId: String, data: StreamData<AdhocRuleResponse>) {
        subject(deviceWhitelist, homeId).onNext(data)
    }

    override fun deviceWhitelistStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>? =
            subject(deviceWhitelist, homeId)

    private val internetStatus = ConcurrentHashMap<String, Subject<StreamData<AdhocRuleResponse>>>()

    override fun emitGatewayInternetStatus(homeId: String, data: StreamData<AdhocRuleResponse>) {
        subject(internetStatus, homeId).onNext(data)
    }

    override fun gatewayInternetStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>> =
            subject(internetStatus, homeId)

    private val deviceInternet = ConcurrentHashMap<String, Subject<StreamData<AdhocRuleResponse>>>()
    private val deviceBlock = ConcurrentHashMap<String, Subject<StreamData<AdhocRuleResponse>>>()

    override fun emitDeviceInternetStatusChange(homeId: String, data: StreamData<AdhocRuleResponse>) {
        subject(deviceInternet, homeId).onNext(data)
    }

    override fun deviceInternetStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>? =
            subject(deviceInternet, homeId)

    override fun emitDeviceBlockStatusChange(homeId: String, data: StreamData<AdhocRuleResponse>) {
        subject(deviceBlock, homeId).onNext(data)
    }

    override fun deviceBlockStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>? =
            subject(deviceBlock, homeId)

    private val homeLocked = ConcurrentHashMap<String, Subject<Pair<String, Boolean>>>()

    override fun emitHomeLockedChange(homeId: String, locked: Boolean) {
        getHomeLockedChangeSubject(homeId).onNext(Pair(homeId, locked))
    }

    /**
     * Returned as a Subject rather than an Observable, so a caller can also push a value into it
     * directly.
     */
    override fun getHomeLockedChangeSubject(homeId: String): Subject<Pair<String, Boolean>> =
            homeLocked.getOrPut(homeId) { BehaviorSubject.create<Pair<String, Boolean>>().toSerialized() }

    /**
     * Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so two threads that race on a new
     * home end up with the same subject. toSerialized lets onNext be called from several threads
     * without overlapping calls.
     */
    private fun <T> subject(map: ConcurrentHashMap<String, Subject<StreamData<T>>>, homeId: String): Subject<StreamData<T>> =
            map.getOrPut(homeId) { BehaviorSubject.create<StreamData<T>>().toSerialized() }
}
