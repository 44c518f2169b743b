/*
 * Identifies who grants a time rule, by role and id; both default to null.
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Granter(
        @SerializedName("role") val role: String? = null,
        @SerializedName("id") val id: String? = null
) : Serializable
