package app.core

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one choice entry, with a readable id and name. skillId is private to the class.
 */
data class QuestionData @JvmOverloads constructor(@SerializedName("id") val id: String? = null,
                         @SerializedName("name") val name: String? = null,
                         @SerializedName("skillId") private val skillId: String? = null)
