/*
 * Declares the router and view interfaces for a single profile form field, whose view reports its
 * editability, hint, value, title and label.
 */
package app.core

class ProfileFormContract {

    interface ProfileFormRouter : ScreenRouter {
        fun openEditScreen()
    }

    interface ProfileFormView : InputContracts.InputView<ContinueActionCallback> {
        fun isEditable(): Boolean
        fun getHint(): String?
        fun getValue(): String
        fun getTitle(): String?
        fun getLabel(): String?
    }

    companion object
}
