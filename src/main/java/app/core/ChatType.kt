/*
 * Lists the three kinds of chat that the app tells apart.
 */
package app.core

enum class ChatType {
    PRECHAT_SURVEY,
    BOT,
    AVAYA_BOT
}
