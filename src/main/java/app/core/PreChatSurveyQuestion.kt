package app.core

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one pre-chat field: its title, whether it is required, its field type and its
 * choice data. Every property defaults to null, so absent JSON keys stay null.
 */
data class PreChatSurveyQuestion @JvmOverloads constructor(@SerializedName("title") var title: String? = null,
                                @SerializedName("required") var isRequired: Boolean? = null,
                                @SerializedName("type") var type: SurveyFieldType? = null,
                                @SerializedName("data") var data: List<QuestionData>? = null)
