package com.meldalio.oneapp.homegatewayinterface.data.request

import java.io.Serializable

import o.nw

/**
 * action defaults to an empty string, while manageableAsset defaults to null.
 */
data class PrivilegesItem(
        @nw(ˏ = "manageableAsset") val manageableAsset: ManageableAsset? = null,
        @nw(ˏ = "action") val action: String? = ""
) : Serializable
