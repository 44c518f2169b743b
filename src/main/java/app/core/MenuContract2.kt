package app.core

class MenuContract {

    /**
     * Input screen view for the menu.
     */
    interface MenuPresenterContract : InputContracts.InputView<MenuRouterContract>

    interface MenuRouterContract : InputContracts.InputPresenter

    interface MenuNavigation : ScreenRouter {
        /**
         * Home screen with a specific menu item selected.
         */
        fun navigateToOverview()
        fun navigateToBills()
    }

}
