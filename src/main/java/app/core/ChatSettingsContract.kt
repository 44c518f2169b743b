/*
 * Declares the chat settings view, whose presenter type is ChatWidgetComponent.
 */
package app.core

class ChatSettingsContract {

    public interface ChatSettingsView : MvpView<ChatWidgetComponent>
}
