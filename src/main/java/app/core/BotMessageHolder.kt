package app.core

/**
 * Holder required to open and configure
 */
internal class BotMessageHolder(chatBotMessage: ChatBotMessage) :
    ItemHolder<ChatBotMessage>(chatBotMessage, AppResourceIds.LayoutIds.bot_message)
