package app.core

/**
 * Message states held in ChatMessage.state and FileMessage.state.
 */
enum class MessageState { RECEIVED, SENDING, SENT, SEEN, FAILED, DOWNLOADING, DOWNLOADED }
