package app.core

import android.content.Context

/**
 * Tracks the user's chat session for one provider: status checks, enablement, start and stop, and
 * analytics.
 */
interface ChatSessionTracker {

    /**
     * Tells whether the user has an ongoing chat session that they can access
     */
    fun isActive(): Boolean

    /**
     * Tells that the session is availbel but waiting for an agent
     */
    fun isConnected(): Boolean

    /**
     * Tells whether the user has a closed chat session
     */
    fun isClosed(): Boolean

    /**
     * Returns the current chat provider of this tracker
     */
    fun getChatType(): ChatLauncher.ChatType

    /**
     * Tells whether chat is enabled and may be accessed by user
     */
    fun isEnabled(): Boolean

    /**
     * Tells if a survey request is possible and allowed
     */
    fun isSurveyEnabled(): Boolean

    /**
     * Starts the chat session if any needs to be started
     */
    fun start(context: Context)

    /**
     * Ends the tracked session; counterpart of start.
     */
    fun stop()

    /**
     * Analytics event
     */
    fun sendAnalytics(context: Context, params: Map<String, String>?, action: String?)
}
