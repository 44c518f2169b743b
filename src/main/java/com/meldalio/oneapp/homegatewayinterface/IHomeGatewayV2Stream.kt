package com.meldalio.oneapp.homegatewayinterface

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse
import io.reactivex.Observable

/**
 * The cloud jobs' progress per home: what the use cases emit, the screens observe.
 */
interface IHomeGatewayV2Stream {

    /** Whether a job runs on the home (its screens wait), as (homeId, locked). */
    fun emitHomeLockedChange(homeId: String, locked: Boolean)

    fun getHomeLockedChangeSubject(homeId: String): Observable<Pair<String, Boolean>>

    fun emitDeleteTimeRuleChange(homeId: String, data: StreamData<CreateTimeRuleResponse>)

    fun deleteTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>>

    /** A timed rule's creation, keyed by the rule's id (or its name before it has one). */
    fun emitCreateTimeRuleChange(homeId: String, data: StreamData<CreateTimeRuleResponse>)

    fun createTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>>

    /** A timed rule's change, keyed by the rule's id. */
    fun emitUpdateTimeRuleChange(homeId: String, data: StreamData<CreateTimeRuleResponse>)

    fun updateTimeRuleStatus(homeId: String): Observable<StreamData<CreateTimeRuleResponse>>

    fun emitDeviceWhitelistStatusChange(homeId: String, data: StreamData<AdhocRuleResponse>)

    fun deviceWhitelistStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>?

    /** The home's internet pause and resume: a result with a ruleId is a paused internet. */
    fun emitGatewayInternetStatus(homeId: String, data: StreamData<AdhocRuleResponse>)

    fun gatewayInternetStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>

    /** A device's internet pause and resume, keyed by the device's id: a result with a ruleId is a paused device. */
    fun emitDeviceInternetStatusChange(homeId: String, data: StreamData<AdhocRuleResponse>)

    fun deviceInternetStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>?

    /** A device's block and unblock, keyed by the device's id: a result with a ruleId is a blocked device. */
    fun emitDeviceBlockStatusChange(homeId: String, data: StreamData<AdhocRuleResponse>)

    fun deviceBlockStatus(homeId: String): Observable<StreamData<AdhocRuleResponse>>?
}
