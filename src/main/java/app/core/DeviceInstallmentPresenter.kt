/*
 * Configures the shared payment router for device installment payments. It takes the card list
 * from the EMI payment settings, reports the DEVICE_INSTALLMENT category and uses the
 * remaining-installments purpose string.
 */
package app.core

import android.content.Context
import app.core.PaymentMethodContracts.DeviceInstallmentContract
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings

class DeviceInstallmentPresenter(context: Context,
                                 paymentSettings: IPaymentSettings,
                                 paymentBuilder: PaymentBuilder,
                                 homeBuilder: HomeBuilder)
    : AbstractPaymentRouter(context, paymentSettings, paymentBuilder, homeBuilder),
        DeviceInstallmentContract {

    override fun getCartIds(): ArrayList<String> {
        var paymentMethods: ArrayList<String> = ArrayList()
        // Falls back to an empty list when the EMI settings section is null.
        if (mPaymentSettings.deviceWithEMIPaymentMethods != null) {
            paymentMethods = mPaymentSettings.deviceWithEMIPaymentMethods.braintree.allowedCountriesCards
        }
        return paymentMethods
    }

    override fun getPaymentStatusListener(): ProductCategory {
        return ProductCategory.DEVICE_INSTALLMENT
    }

    override fun getPurpose2(): String? {
        // This is the same string that RemainingInstallmentsPresenter returns as its order key.
        return "productRemainingInstallments"
    }
}
