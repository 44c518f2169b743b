/*
 * Declares the roles of a transfer confirmation screen. The view supplies the transfer details and
 * can close itself, and the router moves on to a success screen.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.serviceinterface.data.DataUnit

import java.io.Serializable

class TransferConfirmationContract {

    companion object

    interface View : InputView<Presenter> {
        val serviceId: String
        val product: Product?
        val planName: String
        val isRecurring: Boolean
        val dataUnit: DataUnit?
        val amountText: String?
        val isProductAvailable: Boolean

        fun finish()
        val remainingAmount: Float
        /**
         * This is typed as Serializable, but navigateToSuccess takes a Privilege, so callers must
         * cast it.
         */
        val privilege: Serializable?
    }

    interface Router : ScreenRouter {
        fun navigateToSuccess(product: Product, role: Privilege)
    }

    interface Presenter : InputPresenter
}
