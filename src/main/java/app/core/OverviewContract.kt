package app.core

/**
 * MVP contract of an input view whose router opens the overview.
 */
class OverviewContract {

    interface View2 : InputView<OverviewPresenter> {

        /**
         * Used to build both the placeholder text and the profile label.
         */
        val label: String
    }

    interface Router : ScreenRouter {
        fun openOverview()
    }

    interface Interactor : BaseInteractor<OverviewPresenter>

    companion object
}
