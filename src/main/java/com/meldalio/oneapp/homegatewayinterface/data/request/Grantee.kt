/*
 * Names one entity a time rule applies to by its entity type and id, used in TimeRulesApi
 * grantees.
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Grantee(
        @SerializedName("entityType") val entityType: String? = "",
        @SerializedName("id") val id: String? = null
) : Serializable
