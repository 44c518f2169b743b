/*
 * Describes a whole time rule: its name and status, who grants it, who receives it, which asset
 * actions it covers and when it applies.
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Because name has no default, Kotlin generates no no-arg constructor, so Gson fills fields
 * missing from JSON with null, 0 or false instead of these defaults.
 */
data class TimeRulesApi(
        @SerializedName("name") var name: String?,
        @SerializedName("privileges") var privileges: List<PrivilegesItem?>? = null,
        @SerializedName("period") var period: Period? = null,
        @SerializedName("description") var description: String? = "",
        @SerializedName("id") var id: String? = null,
        @SerializedName("priority") var priority: Int = 1,
        @SerializedName("isModifiable") var isModifiable: Boolean = true,
        @SerializedName("granter") var granter: Granter? = null,
        @SerializedName("grantees") var grantees: List<Grantee?>? = null,
        @SerializedName("status") var status: String? = null
) : Serializable
