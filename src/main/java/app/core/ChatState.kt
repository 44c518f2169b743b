/*
 * Names the phases a chat session can be in; no transitions are defined here.
 */
package app.core

enum class ChatState {
    IDLE,
    INIT,
    NEW_CHAT_INITIATED,
    RESUME_CHAT_INITIATED,
    WAITING_FOR_FIRST_MESSAGE,
    CHAT_CONNECTED,
    CHAT_PAUSED,
    STOPPED,
    RESTARTING,
    SURVEYING,
    ROUTING,
    RESTORE
}
