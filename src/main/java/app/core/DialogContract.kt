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

    /** The onboarding page's presenter (DialogPresenter): the page's submit asks it to dismiss. */
    interface Presenter : DialogContractView

    /** The onboarding page, with its illustration. */
    interface View : BasePresenterView<Presenter> {
        val imageView: android.view.View
    }

}
