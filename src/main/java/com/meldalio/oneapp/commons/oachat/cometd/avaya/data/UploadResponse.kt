package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

/**
 * The "data" key maps to uploadResData. The handler reads it as present.
 */
data class UploadResponse (
    @SerializedName("status") val status:String?,
    @SerializedName("data") val uploadResData:UploadResData
)
