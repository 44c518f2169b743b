/*
 * Gson maps four rule state strings to constants, and each constant keeps its string in value.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import com.google.gson.annotations.SerializedName

enum class RuleStatus(val value: String){
    @SerializedName("active")
    ACTIVE("active"),
    @SerializedName("updating")
    UPDATING("updating"),
    @SerializedName("creating")
    CREATING("creating"),
    @SerializedName("deleting")
    DELETING("deleting")
}
