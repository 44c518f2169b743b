package app.core

/**
 * Groups the view, presenter and router interfaces of the dialog.
 */
class DialogContract {
    interface DialogContractView : BaseActionsView {
        fun onDismissRequested()
    }

    interface DialogContractPresenter : BasePresenterView<DialogContractView>

    interface DialogContractRouter : BaseView {
        fun dismiss()
    }

}
