package app.core

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one post-chat survey question: its id, answer-count type, question text and answer
 * options. JvmOverloads lets Java build it with any leading subset of the arguments.
 */
data class PostChatSurveyQuestion @JvmOverloads constructor(@SerializedName("id") private var id: String? = null,
                                @SerializedName("type") var type: SurveyAnswerLimit? = null,
                                @SerializedName("question") var question: String? = null,
                                @SerializedName("answers") var answers: List<String>? = null)
