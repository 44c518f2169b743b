/*
 * Contracts for the pending-change screen: an input view and a router that navigates home.
 */
package app.core

class PendingChangeContract {

    interface PendingChangeView: InputContracts.InputView<ServiceContactListener>

    interface PendingChangeRouter: MvpRouter {
        fun navigateToHome()
    }

}
