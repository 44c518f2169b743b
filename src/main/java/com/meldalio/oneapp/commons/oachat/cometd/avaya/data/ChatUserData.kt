/*
 * Holds one chat entry mapped from the userType, userName, message, url and datetime JSON keys. It
 * also carries structured content, its type, a styled CharSequence and a bot flag, which have no
 * explicit JSON names.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ContentType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent

data class ChatUserData(
    @field:SerializedName("userType") val userType: String? = "System",
    @field:SerializedName("userName") val userName: String? = null,
    @field:SerializedName("message") var message: String? = null,
    @field:SerializedName("url") var url: String? = null,
    @field:SerializedName("datetime") val dateTimeStamp: String? = "0",
    var content: List<StructureContent>? = null,
    var contentType: ContentType? = null,
    var spannedString: CharSequence? = null,
    var isBot: Boolean? = null
) {
    /**
     * Copies only content, contentType and isBot from m, leaving message, url, spannedString and
     * the immutable fields unchanged. The list reference is shared with m, not copied.
     */
    fun updateStructureData(m: ChatUserData) {
        content = m.content
        contentType = m.contentType
        isBot = m.isBot
    }
}
