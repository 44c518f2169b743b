/*
 * Holds order-flow settings that implement OfferData, with every property read-only from outside
 * the class. Several getters do not return the stored value directly. consentSource turns null
 * into NONE, and the two marketing-consent getters read it to hide their own values whenever
 * consent is NONE. The zip-code pattern is kept as text and compiled on request, and the combo
 * limit falls back to a fixed default.
 */
package com.meldalio.oneapp.cms.data.entity.modules.cmd

import app.core.Address
import app.core.AddressAutoCompleteSource
import app.core.ConsentSource
import app.core.DevicePaymentPlan
import app.core.ForYourInformation
import app.core.IdentityConfirmation
import app.core.Listing
import app.core.Logger
import app.core.OfferData
import app.core.OrderComment
import app.core.Personal
import app.core.TermsAndCondition
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class CmdSettings : OfferData {
    override var tariffCategoryID: String? = null
        private set
    override var enableAlternateFlow = false
        private set
    override var showFooterCustomRecurringLabel = false
        private set
    override var automatedOrderEnabled = false
        private set
    override var segmentID: String? = null
        private set
    override var categoryID: String? = null
        private set
    private var simOnlyProlongation = false
    override var isSubsidyTariffPreDiscount = false
        private set
    override var tariffAgreementName: String? = null
        private set
    override var orderComment: OrderComment? = null
        private set
    override var creditCheckFailedCta: String? = null
        private set
    override var showDisclaimerOnSummary = false
        private set
    override var depositEnabled = false
        private set
    /**
     * When no value is stored this reads 3, so callers never see null even though the type is
     * nullable.
     */
    override var maximumNumberOfCombos: Int? = null
        get() = field ?: 3
        private set
    override var preferredContact = false
        private set
    override var showBenefitOnListing = false
        private set
    override var zipCodeHyphenPos: Int? = null
        private set
    private var zipCodePattern: String? = null

    override val addressAutoCompleteSource: AddressAutoCompleteSource? = AddressAutoCompleteSource.GOOGLE

    override var enableAddressAutoComplete = false
        private set

    /**
     * Returns null when no pattern text is set, when it is empty, or when it fails to compile,
     * logging the error in that last case. It compiles afresh on each call, so callers that use it
     * often may want to keep the result.
     */
    fun getZipCodePattern(): Pattern? {
        zipCodePattern?.let {
            if (it.isNotEmpty()) {
                return try {
                    Pattern.compile(zipCodePattern)
                } catch (e: PatternSyntaxException) {
                    Logger.log(e)
                    null
                }
            }
            return null
        }
        return null
    }

    /**
     * Reads as null whenever consentSource resolves to NONE, which includes a null source. For
     * example, a stored 5.0 with no consent source still reads as null.
     */
    override var marketingConsentDiscount: Double? = null
        get() = if (consentSource === ConsentSource.NONE) {
            null
        } else field
        private set

    /**
     * Follows the same consent gate as the discount above, so it reads false when consent is NONE,
     * whatever is stored.
     */
    override var marketingConsentDiscountApplied = false
        get() = if (consentSource === ConsentSource.NONE) {
            false
        } else field
        private set

    override var devicePaymentPlan: DevicePaymentPlan? = null
        private set

    /**
     * A null source reads as NONE, and the two gated getters above depend on this.
     */
    override var consentSource: ConsentSource? = null
        get() = field ?: ConsentSource.NONE
        private set

    override val enableFlowOnCreditFailed = true
    override val enableFooterPriceDetail = true

    override var forYourInformation: ForYourInformation? = null
        private set

    /**
     * Exposes the private simOnlyProlongation flag under the interface's name.
     */
    override fun enableSimOnlyOffers() = simOnlyProlongation

    var personal: Personal? = null
        private set
    override var identityConfirmation: IdentityConfirmation? = null
        private set
    override var address: Address? = null
        private set
    override var termsAndCondition: TermsAndCondition? = null
        private set
    override var listing: Listing? = null
        private set
}
