/*
 * Links one manageable asset to an action string; a TimeRulesApi carries a list of these in its
 * privileges.
 */
package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PrivilegesItem(
        @SerializedName("manageableAsset") val manageableAsset: ManageableAsset? = null,
        @SerializedName("action") val action: String? = ""
) : Serializable
