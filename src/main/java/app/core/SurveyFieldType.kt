package app.core

import com.google.gson.annotations.SerializedName

/**
 * Pre-chat field types read by Gson. Each JSON value equals its constant's name, so renaming a
 * constant keeps its JSON form. Gson reads an unknown value as null.
 */
enum class SurveyFieldType {
    @SerializedName("NAME")
    NAME,
    @SerializedName("EMAIL")
    EMAIL,
    @SerializedName("NUMERIC")
    NUMERIC,
    @SerializedName("QUESTION")
    QUESTION,
    @SerializedName("SELECTION")
    SELECTION,
    @SerializedName("DROPDOWN")
    DROPDOWN,
    @SerializedName("PHONE")
    PHONE,
    @SerializedName("STRING")
    STRING,
    @SerializedName("SKILL")
    SKILL
}
