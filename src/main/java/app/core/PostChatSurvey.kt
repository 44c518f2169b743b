/*
 * Gson model of a post-chat survey. Every parameter has a default, so Kotlin emits a no-arg
 * constructor and Gson keeps these defaults for keys missing from the JSON.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class PostChatSurvey(
        @SerializedName("id") val surveyId: String = "",
        @SerializedName("title") val surveyName: String = "",
        @SerializedName("description") private val description: String = "",
        @SerializedName("welcomeMessage") val welcomeMessage: String = "",
        @SerializedName("type") private val type: String = "SLIDER",
        @SerializedName("questions") val questions: List<PostChatSurveyQuestion>? = null)
