/*
 * Gson-mapped holder for a nullable "email" field, readable only through getEmail.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

data class TranscriptPayload(
    @SerializedName("email") private val email: String?
) {

    fun getEmail(): String? {
        return email
    }

}
