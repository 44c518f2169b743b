/*
 * List item that shows the empty-chat layout and carries no data.
 */
package app.core

internal class EmptyChatItem: ItemHolder<Void>(null, R.layout.item_empty_chat){}
