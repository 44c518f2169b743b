package app.core

import com.google.gson.annotations.SerializedName

/**
 * Post-chat answer-count types. SerializedName maps JSON values such as "5_ANSWERS" onto names
 * that cannot start with a digit.
 */
enum class SurveyAnswerLimit {
    @SerializedName("2_ANSWERS")
    TWO_ANSWERS,
    @SerializedName("5_ANSWERS")
    FIVE_ANSWERS,
    @SerializedName("11_ANSWERS")
    ELEVEN_ANSWERS
}
