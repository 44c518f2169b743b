package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import o.nw

/**
 * Only name lacks a default. The fields are var, so a rule can be edited in place. priority starts
 * at 1 and isModifiable starts true.
 */
data class TimeRulesApi(
        @nw(ˏ = "name") var name: String?,
        @nw(ˏ = "privileges") var privileges: List<PrivilegesItem?>? = null,
        @nw(ˏ = "period") var period: Period? = null,
        @nw(ˏ = "description") var description: String? = "",
        @nw(ˏ = "id") var id: String? = null,
        @nw(ˏ = "priority") var priority: Int = 1,
        @nw(ˏ = "isModifiable") var isModifiable: Boolean = true,
        @nw(ˏ = "granter") var granter: Granter? = null,
        @nw(ˏ = "grantees") var grantees: List<Grantee?>? = null,
        @nw(ˏ = "status") var status: String? = null
) : Serializable
