/*
 * Gson model of a campaign with optional surveys; profileId has no annotation, so Gson matches it
 * by field name, and it is mutable.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class CampaignResponse(
        @SerializedName("id") val campagnId: String = "",
        @SerializedName("name") val campaginName: String = "",
        @SerializedName("preChatSurvey") val preChatSurvey: PreChatSurvey? = null,
        @SerializedName("postSurvey") val postChatSurvey: PostChatSurvey? = null,
        var profileId: String? = null)
