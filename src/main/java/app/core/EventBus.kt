package app.core

/**
 * The live chat's event bus that the chat builder (LiveChatBuilder) hands to its screens; none of
 * the screens built posts to it or reads from it yet.
 */
class EventBus
