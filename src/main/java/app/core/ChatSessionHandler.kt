package app.core

/**
 * Adds nothing. All behaviour comes from ChatPreferences2 over the given prefs.
 */
class ChatSessionHandler(prefs: Prefs) : ChatPreferences2(prefs) {





}
