/*
 * Specializes the base installments presenter only through its order key. All five dependencies
 * are nullable and are passed straight through.
 */
package app.core

import app.core.PaymentMethodContracts.RemainingInstallmentsContract
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider

class RemainingInstallmentsPresenter(profileService: ProfileService?,
                                     loyaltyRepository: LoyaltyRepository?,
                                     cardRepository: CardRepository?,
                                     paymentDataComponent: PaymentDataComponent?,
                                     cmsSettingsProvider: ILoyaltyCmsSettingsProvider?)
    : BaseInstallmentsPresenter(profileService,
        loyaltyRepository,
        cardRepository,
        paymentDataComponent,
        cmsSettingsProvider),
        RemainingInstallmentsContract {
    override fun getOrderKey(): String? {
        // This matches the purpose string that DeviceInstallmentPresenter returns, so both
        // presenters share one key.
        return "productRemainingInstallments"
    }
}
