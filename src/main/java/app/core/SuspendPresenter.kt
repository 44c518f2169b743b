/*
 * Handles the suspended screen by sending the user home through the router when Next is clicked,
 * adding no other behavior to the input presenter base.
 */
package app.core

/** @suppress */
class SuspendPresenter(
    private val suspendedView: SuspendedContract.SuspendedView,
    private val suspendedRouter: SuspendedContract.SuspendedRouterContract
) : AbstractInputPresenter<SuspendedContract.SuspendedView, SuspendedContract.SuspendedRouterContract, BaseInteractor<*>>(
    suspendedView,
    suspendedRouter
), SuspendedPresenterContract {

    override fun onNextClicked() {
        mRouter.navigateHome()
    }

}
