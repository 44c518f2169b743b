package app.core

/**
 * Adds nothing. All behaviour comes from BaseChatPreferences over the given prefs.
 */
class ChatSessionHandler(prefs: Prefs) : BaseChatPreferences(prefs) {





}
