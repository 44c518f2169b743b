package app.core

/**
 * Container for the suspended screen's view and router interfaces.
 */

class SuspendedContract

{

    // Input screen view for the suspended state.
    interface SuspendedView : InputContracts.InputView<SuspendedPresenterContract>

    interface SuspendedRouterContract : ScreenRouter {
        fun navigateHome()
    }

}
