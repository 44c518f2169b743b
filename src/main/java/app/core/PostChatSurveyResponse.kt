package app.core

import java.util.HashMap
import app.core.ate

/**
 * Both fields are private, so they are reachable only through equals, toString, copy.
 */
data class PostChatSurveyResponse ( @ate( ˏ = "eduid")  private val eduId: String?,
                                    @ate( ˏ = "surveyvalues") private val surveyValues : HashMap<String, String>?)
