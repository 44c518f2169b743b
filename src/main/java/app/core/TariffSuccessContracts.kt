/*
 * Declares the tariff success MVP contracts. The view adds list items and exposes an ErrorDialog
 * adapter, TariffSuccessListener handles the confirmation response and the continue action, and
 * the router opens the next screen.
 */
package app.core

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse

class TariffSuccessContracts {

    interface TariffSuccessView : MvpView<TariffSuccessListener> {

        fun addItem(listItem: ListItem<*>)

        fun getAdapter(): ErrorDialog
    }

    interface TariffSuccessPresenter : BaseInteractor<TariffSuccessListener> {
    }

    interface TariffSuccessRouter : MvpRouter {
        fun openNextScreen()

    }

    interface TariffSuccessListener : MvpPresenter {
        fun showOrders(response : TariffConfirmResponse?)

        fun onContinue()
    }
}
