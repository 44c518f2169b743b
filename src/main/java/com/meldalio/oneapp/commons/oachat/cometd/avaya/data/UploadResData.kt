/*
 * Gson fills these fields reflectively, so a missing accessUrl can still arrive null despite its
 * non-null type.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

data class UploadResData (
    @SerializedName("accessUrl") val accessUrl:String,
    @SerializedName("fileName")  val fileName:String?,
    @SerializedName("isImage")   val isImage:Boolean
)
