/*
 * Gson maps the JSON keys eduid and surveyvalues onto these private fields, and both may be null.
 */
package app.core

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class PostChatSurveyResponse ( @SerializedName("eduid")  private val eduId: String?,
                                    @SerializedName("surveyvalues") private val surveyValues : HashMap<String, String>?)
