package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.Gson

/** The result of a finished adhoc-rule job (pause, whitelist): the rule and its status. */
data class AdhocRuleResponse(val ruleId: String? = null, val status: String? = null) {
    companion object {
        /** Reads the job's JSON result; null for an empty body. */
        @JvmStatic
        fun mapData(body: String): AdhocRuleResponse? = Gson().fromJson(body, AdhocRuleResponse::class.java)
    }
}
