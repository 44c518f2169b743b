package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.Gson

/** The result of a finished timed-rule job (create, update, delete): the rule and its status. */
data class CreateTimeRuleResponse(val ruleId: String? = null, val status: String? = null) {

    /** The rule that a create or update job sent, kept with its result. */
    @Transient
    var timeRuleDetailResponse: TimeRuleDetailResponse? = null
    companion object {
        /** Reads the job's JSON result. */
        @JvmStatic
        fun mapData(body: String): CreateTimeRuleResponse = Gson().fromJson(body, CreateTimeRuleResponse::class.java)
    }
}
