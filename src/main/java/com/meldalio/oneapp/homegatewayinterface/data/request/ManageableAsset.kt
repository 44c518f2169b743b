package com.meldalio.oneapp.homegatewayinterface.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The asset (device) a time rule privilege applies to.
 */
data class ManageableAsset(
        @SerializedName("id") val id: String? = null,
        @SerializedName("entityType") val entityType: String? = ""
) : Serializable
