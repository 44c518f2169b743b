/*
 * Maps the menu screen's buttons to navigation: Next goes to bills and Back goes to the overview,
 * both through the router, with no state of its own.
 */
package app.core

/** @suppress */
class MenuPresenter(private val view: MenuContract.MenuPresenterContract, private val router: MenuContract.MenuNavigation) :
    AbstractInputPresenter<MenuContract.MenuPresenterContract, MenuContract.MenuNavigation, BaseInteractor<*>>(
        view,
        router
    ), MenuContract.MenuRouterContract {

    override fun onNextClicked() {
        mRouter.navigateToBills()
    }

    override fun onBackClicked() {
        mRouter.navigateToOverview()
    }
}
