package app.core

/**
 * Declares the overview view and a router whose only call is navigateToOverview.
 */
class OverviewContract2 {
    interface View : MvpContract.ContractView<OverviewPresenterContract>

    interface Router : MvpRouter {
        fun navigateToOverview()
    }

    companion object
}
