/*
 * Reads prices, instalment terms and labels out of nullable offer and price objects
 * (BundleSummary, PriceBreakdown, DeviceBundle, DeviceOffer, PriceOption). It also turns a
 * selected offer into OfferPlan, MarketingConsent and BundleOption objects. Most functions walk a
 * chain of safe calls and return null as soon as any link is null, so callers must treat null as
 * "not available" rather than as zero. The "selected" getters all take the same path:
 * findSelectedTariff picks the first available tariff flagged selected, findSelectedPriceOption
 * picks the first flagged price option under it, and the field is read from that option.
 * Everything sits in a stateless companion object, and only toContractSelection writes to its
 * input.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan

/**
 * Tariff Mapper on top of Device Orchestration
 *
 */
class TariffMappers {

    /**
     * Orchestration response mapper
     */
    companion object {

        /**
         * Returns null when the bundle or any link down to the amount is missing.
         */
        fun getMonthlySummaryAmount(device: BundleSummary?) : Double? {
            return device?.summary?.monthly?.price?.amount
        }

        /* Selected Tariff Properties*/
        fun getSelectedTariffRecurringAmount(priceBreakdown: PriceBreakdown) : Double? {
            // Null when no tariff is flagged selected; findSelectedPriceOption takes a nullable
            // receiver, so the null carries through without an explicit check.
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()

            // Reads the tariff part of the price breakup, not the total;
            // getSelectedTotalRecurringAmount reads totalPrice instead.
            return selectedOption?.priceBreakup?.tariff?.recurring?.price?.amount
        }

        fun getSelectedRecurringChargePeriodKey(priceBreakdown: PriceBreakdown) : String? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()

            // Same selection path as above; returns the key of the recurring charge period rather
            // than an amount.
            return selectedOption?.priceBreakup?.tariff?.recurring?.recurringChargePeriod?.periodKey
        }

        fun getSelectedRecurringOccurrence(priceBreakdown: PriceBreakdown) : Int? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()

            // The number of recurring charges, read from the tariff part of the selected option.
            return selectedOption?.priceBreakup?.tariff?.recurring?.recurringChargeOccurrence
        }

        /**
         * Get the string resource of a characteristic
         * @param characteristic can be one of the following: colour|storage|ram|plan
         * @return the resource, or -1 for any other characteristic
         */
        fun getSelectedCharacteristicIndex(characteristic: String?): Int {
            // The match is exact and case-sensitive, and a null characteristic also falls to -1,
            // so callers must check for -1 before using the result as a StyleIds value.
            return when (characteristic) {
                "storage" -> StyleIds.storage
                "colour" -> StyleIds.colour
                "ram" -> StyleIds.ram
                "plan" -> StyleIds.plan
                else -> -1
            }
        }

        /* Selected Device Properties */
        fun getSelectedDeviceRecurringAmount(priceBreakdown: PriceBreakdown) : Double? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()

            // Reads the device part of the breakup, where the three getters above read the tariff
            // part.
            return selectedOption?.priceBreakup?.device?.recurring?.price?.amount
        }

        fun getSelectedDeviceRecurringChargePeriodKey(priceBreakdown: PriceBreakdown) : String? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()

            // Device counterpart of getSelectedRecurringChargePeriodKey.
            return selectedOption?.priceBreakup?.device?.recurring?.recurringChargePeriod?.periodKey
        }

        fun getSelectedDeviceRecurringOccurrence(priceBreakdown: PriceBreakdown) : Int? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()

            // Device counterpart of getSelectedRecurringOccurrence.
            return selectedOption?.priceBreakup?.device?.recurring?.recurringChargeOccurrence
        }

        fun getSelectedDeviceUpfrontAmount(priceBreakdown: PriceBreakdown) : Double? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()
            // Only the device's upfront price; getSelectedUpfrontAmount reads the option's total
            // upfront price.
            return selectedOption?.priceBreakup?.device?.upfront?.price?.amount
        }

        fun getSelectedUpfrontAmount(priceBreakdown: PriceBreakdown) : Double? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()
            // Total upfront price of the selected option, which may include more than the device
            // part.
            return selectedOption?.totalPrice?.upfront?.price?.amount
        }

        fun getSelectedUpfrontDepositAmount(priceBreakdown: PriceBreakdown) : Double? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()
            // The deposit is read from totalPrice.upfront, beside its price, not from the device
            // breakup.
            return selectedOption?.totalPrice?.upfront?.deposit?.amount
        }

        fun getSelectedTotalRecurringAmount(priceBreakdown: PriceBreakdown) : Double? {
            val selectedTariff = priceBreakdown.findSelectedTariff()
            val selectedOption = selectedTariff.findSelectedPriceOption()
            // Total recurring price of the selected option, covering both tariff and device parts.
            return selectedOption?.totalPrice?.recurring?.price?.amount
        }

        fun describeSelectedCharges(priceBreakdown: PriceBreakdown) : String? {
            // A missing amount counts as 0.0, so only a strictly positive amount names a charge.
            // For example, deposit 50.0 with a null device upfront gives "deposit", and both at
            // 0.0 give null. Each branch calls the getters again, so the selection path is walked
            // again each time.
            return if ((getSelectedUpfrontDepositAmount(priceBreakdown) ?: 0.0) > 0
                    && (getSelectedDeviceUpfrontAmount(priceBreakdown) ?: 0.0) > 0) {
                "deposit, one-time cost"
            } else if ((getSelectedUpfrontDepositAmount(priceBreakdown) ?: 0.0) > 0
                    && (getSelectedDeviceUpfrontAmount(priceBreakdown) ?: 0.0) <= 0) {
                "deposit"
            } else if ((getSelectedUpfrontDepositAmount(priceBreakdown)?: 0.0) <= 0
                    && (getSelectedDeviceUpfrontAmount(priceBreakdown) ?: 0.0) > 0) {
                "one-time cost"
            } else {
                // Reached only when both amounts are zero, negative or missing.
                null
            }
        }


        /* Summary properties */
        fun getDeviceInstallmentAmount(device: BundleSummary?) : Double? {
            // Instalment price of the device part of the summary; getInstallmentsAmount reads the
            // tariff part.
            return device?.device?.installments?.price?.amount
        }

        fun getInstallmentsAmount(device: BundleSummary?) : Double? {
            // Tariff-side instalment amount; null when the bundle has no tariff instalments.
            return device?.tariff?.installments?.price?.amount
        }

        fun getDeviceInstallmentDurationOccurrence(device: BundleSummary?) : Int? {
            // The null check runs first, and the try turns any exception raised while reading the
            // occurrence into a logged null, so callers see the same result as for a missing
            // duration.
            return if (device?.device?.installments?.duration != null) {
                try {
                    device.device?.installments?.duration?.occurrence
                } catch (ex: Exception) {
                    Logger.error(ex)
                    null
                }
            } else {
                null
            }
        }

        fun getInstallmentDurationOccurrence(device: BundleSummary?) : Int? {
            // Tariff-side occurrence, read by a plain safe-call chain with no try block.
            return device?.tariff?.installments?.duration?.occurrence
        }
        fun getDeviceInstallmentDurationPeriodText(device: BundleSummary?) : String? {
            return if (device?.device?.installments?.duration != null) {
                try {
                    // Returns the period object's toString form, whereas
                    // getInstallmentDurationPeriodKey returns the tariff period's periodKey.
                    device.device?.installments?.duration?.period?.toString()
                } catch (ex: Exception) {
                    Logger.error(ex)
                    null
                }
            } else {
                null
            }
        }

        fun getInstallmentDurationPeriodKey(device: BundleSummary?) : String? {
            // Null when the tariff, its instalments, duration or period is missing.
            return device?.tariff?.installments?.duration?.period?.periodKey
        }

        fun getOneTimeDepositAmount(device: BundleSummary?) : Double? {
            // One-time amounts come from the bundle's oneTime block, not from the summary.
            return device?.oneTime?.deposit?.price?.amount
        }

        fun getOneTimeDeviceUpfrontAmount(device: BundleSummary?) : Double? {
            // Device upfront part of the one-time charges; describeOneTimeCharges tests it against
            // zero.
            return device?.oneTime?.deviceUpfront?.price?.amount
        }

        fun getSummaryOneTimeAmount(device: BundleSummary?) : Double? {
            // Summary total of one-time charges, read separately from the deposit and device
            // upfront parts.
            return device?.summary?.oneTime?.price?.amount
        }

        fun describeOneTimeCharges(device: BundleSummary?) : String? {
            // Same rules as describeSelectedCharges, applied to the bundle's one-time deposit and
            // device upfront. A missing value counts as 0.0, and the result is null unless at
            // least one is positive.
            return if ((getOneTimeDepositAmount(device) ?: 0.0) > 0
                    && (getOneTimeDeviceUpfrontAmount(device) ?: 0.0) > 0) {
                "deposit, one-time cost"
            } else if ((getOneTimeDepositAmount(device) ?: 0.0) > 0
                    && (getOneTimeDeviceUpfrontAmount(device) ?: 0.0) <= 0) {
                "deposit"
            } else if ((getOneTimeDepositAmount(device) ?: 0.0) <= 0
                    && (getOneTimeDeviceUpfrontAmount(device) ?: 0.0) > 0) {
                "one-time cost"
            } else {
                null
            }
        }

        /* Tariff Properties*/
        fun getLinkedDeviceRecurringAmount(offerPlan: DeviceBundle): Double? {
            // The bundle parameter is non-null here, so only the links below it can produce null.
            return offerPlan.tariff?.prices?.priceBreakup?.linkedDevice?.recurring?.price?.amount
        }

        fun getLinkedDeviceUpfrontAmount(offerPlan: DeviceBundle): Double? {
            // Linked-device upfront price from the bundle's tariff price breakup.
            return offerPlan.tariff?.prices?.priceBreakup?.linkedDevice?.upfront?.price?.amount
        }

        /* Price Option Properties */
        fun getOptionLinkedDeviceRecurringAmount(priceOption: PriceOption?): Double? {
            // Same linked-device reads as above, but starting from a single price option that may
            // itself be null.
            return priceOption?.priceBreakup?.linkedDevice?.recurring?.price?.amount
        }

        fun getOptionLinkedDeviceUpfrontAmount(priceOption: PriceOption?): Double? {
            // Null when the option or its linked-device upfront price is missing.
            return priceOption?.priceBreakup?.linkedDevice?.upfront?.price?.amount
        }

        fun getOptionLinkedDeviceInstallmentOccurrence(priceOption: PriceOption?): Int? {
            // Guarded like the other instalment getters: an exception while reading is logged and
            // null is returned.
            return if (priceOption?.linkedDeviceInstallment != null) {
                try {
                    priceOption.linkedDeviceInstallment?.occurrence
                } catch (ex: Exception) {
                    Logger.error(ex)
                    null
                }
            } else {
                null
            }
        }

        /* Tariff Properties*/
        fun getDeviceRecurringAmount(offerPlan: DeviceBundle?): Double? {
            // Device part of the bundle's tariff breakup; a null bundle gives null.
            return offerPlan?.tariff?.prices?.priceBreakup?.device?.recurring?.price?.amount
        }

        fun getDeviceUpfrontAmount(offerPlan: DeviceBundle?): Double? {
            // Device upfront price from the same breakup as getDeviceRecurringAmount.
            return offerPlan?.tariff?.prices?.priceBreakup?.device?.upfront?.price?.amount
        }

        fun getTotalRecurringAmount(offerPlan: DeviceBundle?): Double? {
            // Total recurring price across the tariff breakup, not one component.
            return offerPlan?.tariff?.prices?.totalPrice?.recurring?.price?.amount
        }

        fun getTariffRecurringAmount(offerPlan: DeviceBundle?): Double? {
            // Tariff component only, excluding device and linked-device parts.
            return offerPlan?.tariff?.prices?.priceBreakup?.tariff?.recurring?.price?.amount
        }

        fun getTotalRecurringCurrency(offerPlan: DeviceBundle?): String? {
            // Raw currency code of the total recurring price.
            return offerPlan?.tariff?.prices?.totalPrice?.recurring?.price?.currencyCode
        }

        fun getTotalRecurringCurrencyText(offerPlan: DeviceBundle?): String? {
            // The code is passed through PriceFormatter.format, and that result's string form is
            // returned; a null from format gives null.
            return PriceFormatter.format(offerPlan?.tariff?.prices?.totalPrice?.recurring?.price?.currencyCode?.toString())?.toString()
        }

        fun getContractAgreementOccurrence(offerPlan: DeviceBundle?): Int? {
            // Number of periods in the bundle's contract agreement.
            return offerPlan?.tariff?.prices?.contractAgreement?.occurrence
        }

        fun getDeviceInstallmentOccurrence(offerPlan: DeviceBundle?): Int? {
            // An exception while reading the occurrence is logged and becomes null, matching the
            // missing case.
            return if (offerPlan?.tariff?.prices?.deviceInstallment != null) {
                try {
                    offerPlan.tariff?.prices?.deviceInstallment?.occurrence
                } catch (ex: Exception){
                    Logger.error(ex)
                    null
                }
            } else {
                null
            }
        }

        fun getDeviceInstallmentPeriodKey(offerPlan: DeviceBundle?): String? {
            // Period key of the device instalment; no try block, unlike the occurrence getter.
            return offerPlan?.tariff?.prices?.deviceInstallment?.period?.periodKey
        }

        fun getLinkedDeviceInstallmentOccurrence(offerPlan: DeviceBundle): Int? {
            // Linked-device variant of getDeviceInstallmentOccurrence, with the same logging and
            // null fallback.
            return if (offerPlan.tariff?.prices?.linkedDeviceInstallment != null) {
                try {
                    offerPlan.tariff?.prices?.linkedDeviceInstallment?.occurrence
                } catch (ex: Exception) {
                    Logger.error(ex)
                    null
                }
            } else {
                null
            }
        }

        fun getLinkedDeviceInstallmentPeriodKey(offerPlan: DeviceBundle): String? {
            // Null when the linked-device instalment or its period is missing.
            return offerPlan.tariff?.prices?.linkedDeviceInstallment?.period?.periodKey
        }


        /**
         * Get the label value for a tariff by its position in the list of available tariffs
         */
        fun optionLabel(priceBreakdown: PriceBreakdown,
                        selectedPriceOption: DeviceOffer): String? {
            val tariffs = priceBreakdown.availableTariffs
            // indexOf matches by equality, and the label is one-based: position 0 gives "Option
            // 1", position 2 gives "Option 3".
            val optionIndex = tariffs?.indexOf(selectedPriceOption)
            optionIndex?.let {
                val optionNumber = it + 1
                return "Option $optionNumber"
            }
            // Reached only when availableTariffs is null, since indexOf always returns a number.
            return null
        }


        // Best offer function
        fun findBestOffer(bundles: List<DeviceBundle>?): DeviceBundle? {
            // First bundle flagged best offer; null for a null list or when none is flagged.
            return bundles?.firstOrNull { it.isBestOffer }
        }

        fun getBestOfferPeriodKey(bundles: List<DeviceBundle>?): String? {
            // Period key of the best offer's contract agreement, null if there is no best offer.
            return findBestOffer(bundles)?.tariff?.prices?.contractAgreement?.period?.periodKey
        }

        /**
         * Return a label built from the variant, its characteristics and its tariff name
         */
        fun buildTariffLabel(offerPlan: DeviceBundle?, languageService: LanguageService): String {
            // Builds "variantId_name_colour_storage_ram unit_tariffName", with "dataunavailable"
            // for each missing label. The unit is appended only when the ram label is non-empty,
            // but the space is always added: ram "8" gives "8 <unit>_", and a missing ram gives
            // "dataunavailable _". A null bundle gives an empty string through orEmpty.
            return offerPlan?.let {
                StringBuilder()
                    .append(offerPlan.variantId).append('_')
                    .append(offerPlan.name).append('_')
                    .append(offerPlan.characteristics?.colour?.label ?: "dataunavailable").append('_')
                    .append(offerPlan.characteristics?.storage?.label ?: "dataunavailable").append('_')
                    .append(offerPlan.characteristics?.ram?.label ?: "dataunavailable").append(' ')
                    .append(if (offerPlan.characteristics?.ram?.label?.isNotEmpty() == true) languageService.getString(StyleIds.ramUnit) else "").append('_')
                    .append(offerPlan.tariff?.name ?: "dataunavailable").toString()
            }.orEmpty()
        }


        fun buildOptionLabel(offerPlan: DeviceBundle, deviceOffer: DeviceOffer, languageService: LanguageService): String {
            // Same layout as buildTariffLabel, but the last segment is the given device offer's
            // name, and both inputs must be non-null.
            return StringBuilder()
                .append(offerPlan.variantId).append('_')
                .append(offerPlan.name).append('_')
                .append(offerPlan.characteristics?.colour?.label ?: "dataunavailable").append('_')
                .append(offerPlan.characteristics?.storage?.label ?: "dataunavailable").append('_')
                .append(offerPlan.characteristics?.ram?.label ?: "dataunavailable").append(' ')
                .append(if (offerPlan.characteristics?.ram?.label?.isNotEmpty() == true) languageService.getString(
                        StyleIds.ramUnit) else "").append('_')
                .append(deviceOffer.name ?: "dataunavailable").toString()
        }


        fun getUpfrontDiscountAmount(priceOption: PriceOption?) : Double? {
            // Upfront discount from the option's total price.
            return priceOption?.totalPrice?.upfront?.discount?.amount
        }

        fun getRecurringDiscountAmount(priceOption: PriceOption?) : Double? {
            // Recurring discount from the option's total price.
            return priceOption?.totalPrice?.recurring?.discount?.amount
        }

        fun getUpfrontCurrencyCode(priceOption: PriceOption?): String? {
            // Falls back to the recurring price's currency when the upfront price or its code is
            // missing.
            return priceOption?.totalPrice?.upfront?.price?.currencyCode
                    ?: priceOption?.totalPrice?.recurring?.price?.currencyCode
        }

        /**
         * Returns selected tariff of the price-breakdown
         */
        fun PriceBreakdown?.findSelectedTariff(): DeviceOffer? {
            // A tariff whose selected flag is null counts as unselected, and only the first
            // selected match is returned.
            return this?.availableTariffs?.find { it.selected == true }
        }

        /**
         * Returns selected price option under given tariff
         */
        fun DeviceOffer?.findSelectedPriceOption(): PriceOption? {
            // Same rule as findSelectedTariff, applied to the price options of one tariff.
            return this?.priceOptions?.find { it.selected == true }
        }

        /**
         * Maps a device offer from device orchestration into legacy offer-plan
         */
        fun DeviceOffer.toOfferPlan(): OfferPlan {
            return OfferPlan().apply {
                // Identity and name are copied one to one.
                this.id = this@toOfferPlan.id
                this.name = this@toOfferPlan.name
                // The description is set only when present, so a null leaves the OfferPlan's own
                // default.
                this@toOfferPlan.description?.let { this.description = it }
                // isBestPlan becomes the plan's preselected flag, and null becomes false.
                this.preselected = this@toOfferPlan.isBestPlan ?: false
                this.selected = this@toOfferPlan.selected ?: false
                this.zeroRatedApps = this@toOfferPlan.zeroRatedApps

                // Fetch price details of selected price option
                val priceOption = this@toOfferPlan.findSelectedPriceOption()
                // Price fields are set only when the selected option has a recurring tariff price;
                // otherwise price and basePrice stay unset.
                priceOption?.priceBreakup?.tariff?.recurring?.price?.let { price ->
                    this.price = OfferPlan.Price(price.currencyCode, price.amount)
                    // A base amount of null or 0.0 leaves basePrice unset, while 25.0 sets it with
                    // the same currency as the price.
                    if (price.baseAmount != null && price.baseAmount != 0.0) {
                        this.basePrice = OfferPlan.Price(price.currencyCode, price.baseAmount)
                    }
                }

                // Duration and period both come from the selected option's contract agreement and
                // are null without one.
                this.recurringChargeDuration = priceOption?.contractAgreement?.occurrence
                this.recurringChargePeriodCmd = priceOption?.contractAgreement?.period

                // usages is always assigned, and is empty when the offer has no characteristics.
                val usages = ArrayList<OfferPlan.Usage>()
                this@toOfferPlan.characteristics?.forEach {
                    // Each characteristic's label, description and value become one Usage, in the
                    // original order.
                    usages.add(OfferPlan.Usage(it.label, it.description, it.value))
                }
                this.usages = usages
            }
        }

        /**
         * Map Offer Data to Marketing Consent
         */
        fun OfferData.toMarketingConsent(consentGiven: Boolean): MarketingConsent {
            // Arguments are positional, so their order must match MarketingConsent's constructor.
            return MarketingConsent(
                    this.marketingConsentDiscountApplied,
                    this.marketingConsentDiscount,
                    this.consentSource?.sourceName,
                    consentGiven)
        }

        /**
         * Build a BundleOption from the selected device-offer and its selected price-option,
         * naming the contract agreement after the given contract name
         */
        fun PriceBreakdown?.toContractSelection(contractName: String?): BundleOption? {
            // A null receiver returns null before the try is entered.
            if (this == null) return null

            return try {
                // Null when no tariff or no price option is flagged selected.
                this.findSelectedTariff()?.let { deviceOffer ->
                    deviceOffer.findSelectedPriceOption()?.let { priceOption ->

                        priceOption.contractAgreement?.let {
                            // Writes the name into the contract agreement object held by the
                            // input, so the name stays on the PriceBreakdown after the call. It is
                            // set before BundleOption is built, so the result carries it.
                            it.name = contractName
                        }

                        // tariffId takes the device offer's name, not its id.
                        BundleOption(
                            deviceId = deviceOffer.id,
                            tariffId = deviceOffer.name,
                            contractAgreement = priceOption.contractAgreement,
                            deviceInstallment = priceOption.deviceInstallment
                        )
                    }
                }
            } catch (ex: Exception){
                // Any exception on the way is swallowed and returned as null, without logging.
                null
            }
        }

        fun PriceBreakdown?.hasDeviceInstallmentOption(): Boolean {
            // A null breakdown or one with no available tariffs has no instalment option.
            if (this == null || this.availableTariffs.isNullOrEmpty()) {
                return false;
            }

            // Only the selected tariff is examined; with none selected the result is false.
            val selectedDeviceOffer = this.findSelectedTariff() ?: return false
            // True if any price option of that tariff has a device instalment, not only the
            // selected option.
            selectedDeviceOffer.priceOptions?.forEach {
                if (it.deviceInstallment != null) {
                    return true
                }
            }

            return false;
        }

        /**
         * Join accepted optional service names
         */
        fun joinAcceptedNames(services: List<AcceptedOption>?): String? {
            // Null or empty input gives null, but a non-empty list with nothing accepted gives an
            // empty string.
            if (services.isNullOrEmpty()) {
                return null
            }
            var names = ""
            for (accepted in services) {
                if (accepted.accepted) {
                    // The separator is added only once a name is present, so A accepted, B
                    // declined and C accepted give "A, C".
                    names = names + (if (names != "") ", " else "") + accepted.name
                }
            }
            return names
        }
    }
}
