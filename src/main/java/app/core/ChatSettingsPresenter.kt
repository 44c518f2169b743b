/*
 * Presenter for the chat settings view that adds no members beyond BasePresenter.
 */
package app.core

import app.core.ChatSettingsContract.ChatSettingsView

class ChatSettingsPresenter(view: ChatSettingsView) : BasePresenter<ChatSettingsView, Any, Any>(view), ChatWidgetComponent
