/*
 * Forwards the overview navigation request straight to its router, adding no state or checks of
 * its own.
 */
package app.core

/** @suppress */
class OverviewPresenter(
    private val view: OverviewContract2.View,
    private val router: OverviewContract2.Router
) : RetryablePresenter<OverviewContract2.View, OverviewContract2.Router, BaseInteractor<*>>(view, router),
    OverviewPresenterContract {

    override fun navigateToOverview() {
        mRouter.navigateToOverview()
    }
}
