package app.core

/** @suppress */
class OverviewPresenter(
    private val view: OverviewContract.View,
    private val router: OverviewContract.Router
) : RetryablePresenter<OverviewContract.View, OverviewContract.Router, BaseInteractor<*>>(view, router),
    OverviewPresenterContract {

    /**
     * Delegates to the router; this presenter has no other logic.
     */
    override fun navigateToOverview() {
        mRouter.navigateToOverview()
    }
}
