package app.core

class ProfileFormContract {

    interface ProfileFormRouter : ScreenRouter {
        fun openEditScreen()
    }

    /**
     * getValue is the only accessor here that never returns null.
     */
    interface ProfileFormView : ServiceContracts.InputView<ContinueActionCallback> {
        fun isEditable(): Boolean
        fun getHint(): String?
        fun getValue(): String
        fun getTitle(): String?
        fun getLabel(): String?
    }

    companion object
}
