package app.core

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a pre-chat survey. The id, name and description default to empty strings and are
 * private, so outside code reads only the questions list, which may be null.
 */
data class PreChatSurvey @JvmOverloads constructor(@SerializedName("id") private val surveyId: String = "",
                                                   @SerializedName("name") private val surveyName: String = "",
                                                   @SerializedName("description") private val description: String = "",
                                                   @SerializedName("questions") val questions: List<PreChatSurveyQuestion>? = null)
