/*
 * Builds analytics events from contract bundle and price data and sends them through the injected
 * AnalyticsTracker. Most entry points unpack a ContractBundle or take its fields directly and pass
 * them through buildParamsWithDefaults to buildEventParameters. That method fills a new
 * AnalyticsEvent with identity and flow params and, when a selected tariff is found, adds plan,
 * device, price option and linked device params. trackBestPlanEvent and trackTariffEvent build
 * their events inline. Amounts, labels and period keys come from TariffMapper helpers. Each call
 * builds its own event, and no state is kept between calls besides the injected collaborators.
 */
package app.core

import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import dagger.Provides
import javax.inject.Inject

/**
 * sidSource is passed to IdEncoder when encoding the sid, labelFormatter is handed to the
 * TariffMapper label builders, and analyticsTracker sends every finished event.
 */
class ProductMapper @Inject constructor(val sidSource: AnalyticsConfig,
                                         private val hashHelper: AssetService,
                                         val labelFormatter: LanguageService,
                                         val analyticsTracker: AnalyticsTracker
) : EventParamMapper {

    /**
     * A null bundle tracks nothing. Otherwise the bundle's fields go to trackPurchaseFailure,
     * which sends the event under "cp_confirmation_failure_screen".
     */
    override fun logFailureLeadGenerate(e: Throwable, contractBundle: ContractBundle?, paymentChannel: PaymentChannel?) {
        contractBundle?.let { cb ->
            trackPurchaseFailure(e, cb.data, cb.serviceId, cb.serviceCategory, cb.cpCategory, cb.cpSegment,
                cb.productId, cb.planName, cb.currentPlanAmount, cb.contractType, cb.uuid, cb.optionOrder,
                cb.consentValue, cb.lastStep, cb.isAlternateFlow, paymentChannel)
        }
    }

    /**
     * A null bundle yields an empty AnalyticsEvent. includeLastStep keeps its default of false, so
     * the bundle's lastStep is passed along but no last_step param is written.
     */
    override fun eventParamFromBundle(contractBundle: ContractBundle?, paymentChannel: PaymentChannel?): AnalyticsEvent {
        return contractBundle?.let { cb ->
            buildParamsWithDefaults(cb.data, cb.serviceId, cb.serviceCategory, cb.cpCategory, cb.cpSegment,
                cb.productId, cb.planName, cb.currentPlanAmount, cb.contractType, cb.uuid, cb.optionOrder,
                cb.consentValue, cb.lastStep, paymentChannel = paymentChannel, isAlternateFlow = cb.isAlternateFlow)
        } ?: AnalyticsEvent.create()
    }

    /**
     * Adds nothing unless the product has a linkedDevice. The four installment params are added
     * only when a selected price option exists for the selected tariff. The period is read through
     * safe calls, so it may be put as null.
     */
    private fun addLinkedDeviceParams(event: AnalyticsEvent, product: PriceBreakdown) {
        // add second device parameters
        product.linkedDevice?.let { linkedDevice ->
            addSecondDeviceParams(event, linkedDevice)
            // special params from PriceOption.LinkedDeviceInstallment for second device
            TariffMapper.findSelectedPriceOption(TariffMapper.findSelectedTariff(product))?.let { priceOption ->
                event.params.put("considered_second_device_monthly_amount", TariffMapper.getPriceOptionLinkedRecurringAmount(priceOption))
                event.params.put("considered_second_device_upfront_amount", TariffMapper.getPriceOptionLinkedUpfrontAmount(priceOption))
                event.params.put("considered_second_device_payment_duration", TariffMapper.getPriceOptionLinkedInstallmentOccurrence(priceOption))
                event.params.put("considered_second_device_payment_period", priceOption.linkedDeviceInstallment?.period?.periodKey)
            }
        }
    }

    /**
     * secondDevice may be null, in which case name, id and product id are put as null. These are
     * the "considered_" keys; trackBestPlanEvent writes the same data under "best_second_" keys
     * instead.
     */
    fun addSecondDeviceParams(event: AnalyticsEvent, secondDevice: DeviceBundle?) {
        event.params.put("second_device_label", TariffMapper.buildTariffLabel(secondDevice, labelFormatter))
        event.params.put("considered_second_device_name", secondDevice?.name)
        event.params.put("considered_second_device_id", secondDevice?.variantId)
        event.params.put("considered_second_product_id", secondDevice?.productId)
    }

    /**
     * TariffMapper.findBestOffer(devices) is called again for each best-offer parameter rather
     * than held in a local. Identity and best-offer keys are put even when their value is null.
     * Optional amounts, durations and currencies are added only when non-null. The event is sent
     * under the SELECT_BUNDLE screen action.
     */
    fun trackBestPlanEvent(devices: List<DeviceBundle>?, sid: String, service: String?, cpCategory: String?, cpSegment: String?,
                           currentPlanName: String?, currentPlanMonthlyAmount: Double?, uuid: String?, isAlternateFlow: Boolean, simoDisplayed: Boolean) {
        val event = AnalyticsEvent.create().apply {
            // The sid is sent twice: once encoded through IdEncoder with sidSource, and once as a
            // hash from AssetService.hash.
            parameters.put("sid", IdEncoder.encode(sidSource, sid, true))
            parameters.put("sid_hash", AssetService.hash(sid))
            parameters.put("service", service)
            parameters.put("cp_category", cpCategory)
            parameters.put("cp_segment", cpSegment)
            parameters.put("best_plan_name", TariffMapper.findBestOffer(devices)?.tariff?.name)
            parameters.put("best_offer_id", TariffMapper.findBestOffer(devices)?.tariff?.id)
            parameters.put("best_product_id", TariffMapper.findBestOffer(devices)?.productId)
            parameters.put("best_device_name", TariffMapper.findBestOffer(devices)?.name)
            parameters.put("best_device_id", TariffMapper.findBestOffer(devices)?.variantId)
            // A list of three devices gives 3. A null list gives 0.
            parameters.put("cnt_options", devices?.size ?: 0)
            parameters.put("label", TariffMapper.buildTariffLabel(TariffMapper.findBestOffer(devices), labelFormatter))
            currentPlanName?.let { parameters.put("current_plan_name", it) }
            currentPlanMonthlyAmount?.let { parameters.put("current_plan_monthly_amount", it) }
            uuid?.let { parameters.put("uuid", it) }
            TariffMapper.getTotalRecurringAmount(TariffMapper.findBestOffer(devices))?.let { parameters.put("total_monthly_amount", it) }
            TariffMapper.getContractAgreementOccurrence(TariffMapper.findBestOffer(devices))?.let { parameters.put("best_plan_duration", it) }
            TariffMapper.getBestOfferPeriodKey(devices)?.let { parameters.put("best_plan_recurring_period", it) }
            TariffMapper.getDeviceUpfrontAmount(TariffMapper.findBestOffer(devices))?.let { parameters.put("best_device_upfront_amount", it) }
            TariffMapper.getDeviceInstallmentOccurrence(TariffMapper.findBestOffer(devices))?.let { parameters.put("best_device_payment_duration", it) }
            TariffMapper.getDeviceInstallmentPeriodKey(TariffMapper.findBestOffer(devices))?.let { parameters.put("best_device_payment_period", it) }
            TariffMapper.getDeviceRecurringAmount(TariffMapper.findBestOffer(devices))?.let { parameters.put("best_device_monthly_amount", it) }
            TariffMapper.getTariffRecurringAmount(TariffMapper.findBestOffer(devices))?.let { parameters.put("best_plan_monthly_amount", it) }
            TariffMapper.getTotalRecurringCurrency(TariffMapper.findBestOffer(devices))?.let { parameters.put("currency_code", it) }
            TariffMapper.getTotalRecurringCurrencyText(TariffMapper.findBestOffer(devices))?.let { parameters.put("currency_symbol", it) }
            parameters.put("isAlternateFlow", TariffMapper.yesOrNo(isAlternateFlow))
            parameters.put("flow_type", getFlowType(isAlternateFlow))
            // false is written as the literal "no", while true goes through yesOrNo(true).
            parameters.put("simo_displayed", if (!simoDisplayed) "no" else yesOrNo(simoDisplayed))
            // add second device parameters
            TariffMapper.findBestOffer(devices)?.let { device->
                device.linkedDevice?.let { secondDevice->
                    parameters.put("second_device_label", TariffMapper.buildTariffLabel(secondDevice, labelFormatter))
                    // Reached only when the best offer has a linkedDevice. The name and ids come
                    // from the linked device itself, but the amounts, period and duration are read
                    // from the parent device through the getLinkedDevice… helpers.
                    parameters.put("best_second_device_name", secondDevice.name)
                    parameters.put("best_second_device_id", secondDevice.variantId)
                    parameters.put("best_second_product_id", secondDevice.productId)
                    parameters.put("best_second_device_monthly_amount", TariffMapper.getLinkedDeviceRecurringAmount(device))
                    parameters.put("best_second_device_upfront_amount", TariffMapper.getLinkedDeviceUpfrontAmount(device))
                    parameters.put("best_second_device_payment_period", TariffMapper.getLinkedDeviceInstallmentPeriodKey(device))
                    parameters.put("best_second_device_payment_duration", TariffMapper.getLinkedDeviceInstallmentOccurrence(device))
                }
            }
        }
        // Tracking happens only after apply has filled every parameter, so the tracker receives
        // the complete event.
        analyticsTracker.track(BuyContractStep.SELECT_BUNDLE.screenAction, event)
    }

    /**
     * This path forwards everything except fromSelection, which therefore stays false. The amounts
     * below are then read from priceBreakDown.priceBreakDown rather than from the selection
     * helpers.
     */
    private fun buildParamsWithDefaults(product: PriceBreakdown?, sid: String, service: String?, cpCategory: String?, cpSegment: String?, productId: String?, currentPlanName: String?,
                                        currentPlanAmount: Double?, journeyType: JourneyType?, uuid: String?, optionOrder: String?, consentValue: Any?,
                                        lastStep: BuyContractStep?, includeLastStep: Boolean = false, paymentChannel: PaymentChannel?, isAlternateFlow: Boolean) =
            buildEventParameters(product, sid, service, cpCategory, cpSegment, productId, currentPlanName, currentPlanAmount,
                    journeyType, uuid, optionOrder, consentValue, lastStep, includeLastStep, paymentChannel = paymentChannel, isAlternateFlow = isAlternateFlow)

    /**
     * Base params are written first and do not depend on the product. The product section runs
     * only when product is non-null and TariffMapper finds a selected tariff; otherwise the event
     * carries base params only. The last_step check runs at the end, outside the product section.
     */
    private fun buildEventParameters(product: PriceBreakdown?, sid: String, service: String?, cpCategory: String?, cpSegment: String?, productId: String?, currentPlanName: String?,
                                     currentPlanAmount: Double?, journeyType: JourneyType?, uuid: String?, optionOrder: String?, consentValue: Any?,
                                     lastStep: BuyContractStep? = null, includeLastStep: Boolean = false, fromSelection: Boolean = false, isAlternateFlow: Boolean, paymentChannel: PaymentChannel?) =
            AnalyticsEvent.create().apply {
                //Base parameters
                parameters.put("sid", IdEncoder.encode(sidSource, sid, true))
                parameters.put("sid_hash", AssetService.hash(sid))
                parameters.put("service", service)
                parameters.put("cp_category", cpCategory)
                parameters.put("cp_segment", cpSegment)
                parameters.put("considered_product_id", productId)
                // The when is used as an expression, so it must cover every PaymentChannel value.
                // Adding a channel needs a branch here. A null channel writes no payment_channel
                // key.
                paymentChannel?.let {
                    parameters.put("payment_channel",
                            when (it) {
                                PaymentChannel.PAY_AT_DELIVERY -> "pay at delivery"
                                PaymentChannel.PAY_AFTER_CHECKOUT -> "pay during checkout"
                            }
                    )
                }
                // An empty plan name is skipped as well as a null one. trackTariffEvent, by
                // contrast, puts current_plan_name even when it is null.
                currentPlanName?.let {
                    if (it.isNotEmpty()) parameters.put("current_plan_name", it)
                }
                currentPlanAmount?.let { parameters.put("current_plan_monthly_amount", it) }
                uuid?.let { parameters.put("uuid", it) }
                parameters.put("isAlternateFlow", yesOrNo(isAlternateFlow = isAlternateFlow))
                parameters.put("flow_type", getFlowType(isAlternateFlow = isAlternateFlow))

                // If no selected tariff is found, none of the plan, device, price option or linked
                // device params below are written.
                product?.let { priceBreakDown->
                    TariffMapper.findSelectedTariff(priceBreakDown)?.let { tariff->
                    //DeviceBundle parameters
                        parameters.put("considered_plan_name", tariff.name)
                        parameters.put("considered_offer_id", tariff.id)
                        // A null journeyType compares unequal to SIM_ONLY_OFFERS, so is_sim_only
                        // receives yesOrNo(false).
                        parameters.put("is_sim_only", yesOrNo(journeyType == JourneyType.SIM_ONLY_OFFERS))
                        // Callers must pass a DeviceBundle whenever a selected tariff exists,
                        // because this cast throws ClassCastException for any other PriceBreakdown
                        // type.
                        val device = priceBreakDown as DeviceBundle
                        parameters.put("considered_device_name", device.name)
                        parameters.put("considered_device_id", device.variantId)
                        // The label combines the device and the selected tariff, whereas
                        // trackBestPlanEvent uses buildTariffLabel on the device alone.
                        parameters.put("label", TariffMapper.buildOptionLabel(device, tariff, labelFormatter))
                        optionOrder?.let { parameters.put("considered_option_order", it) }

                        (if (fromSelection) TariffMapper.getSelectedUpfrontDepositAmount(priceBreakDown)
                                else TariffMapper.getOneTimeDepositAmount(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("deposit_amount", it) }
                        (if (fromSelection) TariffMapper.getSelectedUpfrontAmount(priceBreakDown)
                                else TariffMapper.getSummaryOneTimeAmount(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("total_upfront_payment_amount", it) }
                        (if (fromSelection) TariffMapper.describeSelectedCharges(priceBreakDown)
                                else TariffMapper.describeOneTimeCharges(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("upfront_payment_content", it) }
                        (if (fromSelection) TariffMapper.getSelectedTotalRecurringAmount(priceBreakDown)
                                else TariffMapper.getMonthlySummaryAmount(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("total_monthly_amount", it) }
                        // Unlike the neighbouring params, the plan order has no selection variant
                        // and is always derived from the product and tariff.
                        TariffMapper.optionString(priceBreakDown, tariff)?.let { parameters.put("considered_plan_order", it) }
                        (if (fromSelection) TariffMapper.getSelectedTariffRecurringAmount(priceBreakDown)
                                else TariffMapper.getInstallmentsAmount(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("considered_plan_monthly_amount", it) }
                        (if (fromSelection) TariffMapper.getSelectedRecurringOccurrence(priceBreakDown)
                                else TariffMapper.getInstallmentDurationOccurrence(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("considered_plan_duration", it) }
                        (if (fromSelection) TariffMapper.getSelectedRecurringChargePeriodKey(priceBreakDown)
                                else TariffMapper.getInstallmentDurationPeriodKey(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("considered_plan_recurring_period", it) }
                        (if (fromSelection) TariffMapper.getSelectedDeviceRecurringAmount(priceBreakDown)
                                else TariffMapper.getDeviceInstallmentAmount(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("considered_device_monthly_amount", it) }
                        (if (fromSelection) TariffMapper.getSelectedDeviceUpfrontAmount(priceBreakDown)
                                else TariffMapper.getOneTimeDeviceUpfrontAmount(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("considered_device_upfront_amount", it) }
                        (if (fromSelection) TariffMapper.getSelectedDeviceRecurringOccurrence(priceBreakDown)
                                else TariffMapper.getDeviceInstallmentDurationOccurrence(priceBreakDown.priceBreakDown))
                                ?.let { parameters.put("considered_device_payment_duration", it) }
                        (if (fromSelection) TariffMapper.getSelectedDeviceRecurringChargePeriodKey(priceBreakDown)
                                else TariffMapper.getDeviceInstallmentPeriodKey(device))
                                ?.let { parameters.put("considered_device_payment_period", it) }
                        // consentValue must be null or a List. Any other non-null value makes this
                        // cast throw ClassCastException. The param is written only when
                        // joinAcceptedNames returns non-null.
                        TariffMapper.joinAcceptedNames(consentValue as List<*>?)?.let { parameters.put("consent_given", it) }

                        // PriceOption related params
                        TariffMapper.findSelectedPriceOption(tariff)?.let { priceOption->
                            parameters.put("upfront_discount_amount", TariffMapper.getUpfrontDiscountAmount(priceOption))
                            // Both discount amounts are put even when the helper returns null. The
                            // currency code and symbol are added only when non-null.
                            parameters.put("recurring_discount_amount", TariffMapper.getRecurringDiscountAmount(priceOption))
                            TariffMapper.getUpfrontCurrencyCode(priceOption)?.let { parameters.put("currency_code", it) }
                            // The symbol is derived by formatting the upfront currency code, so it
                            // is present only when a code is found and PriceFormatter returns a
                            // value.
                            PriceFormatter.format(TariffMapper.getUpfrontCurrencyCode(priceOption))?.toString()?.let { parameters.put("currency_symbol", it) }
                        }
                        // add second device params
                        addLinkedDeviceParams(this, priceBreakDown)
                    }
                }
                // Only trackPlanSelection can pass includeLastStep as true; trackBundleEvent
                // passes false. Even when the flag is true, nothing is written if lastStep or its
                // analyticsString is null.
                if (includeLastStep) {
                    lastStep?.analyticsString?.let { parameters.put("last_step", it) }
                }
            }

    /**
     * Builds its event inline and sends it under the caller's screenAction.
     */
    fun trackTariffEvent(
        screenAction: String,
        sid: String,
        service: String,
        currentPlanName: String?,
        currentPlanMonthlyAmount: Double?,
        isAlternateFlow: Boolean,
        errorMessage: String?
    ) {
        val event = AnalyticsEvent.create()
            .apply {
                parameters.put("sid", IdEncoder.encode(sidSource, sid, true))
                parameters.put("sid_hash", AssetService.hash(sid))
                parameters.put("service", service)
                // Plan name and amount are put even when null, while errorMessage is added only
                // when present.
                parameters.put("current_plan_name", currentPlanName)
                parameters.put("current_plan_monthly_amount", currentPlanMonthlyAmount)
                parameters.put("isAlternateFlow", yesOrNo(isAlternateFlow))
                parameters.put("flow_type", getFlowType(isAlternateFlow))
                errorMessage?.let { parameters.put("errorMessage", it) }
            }

        analyticsTracker.track(screenAction, event)
    }

    /**
     * A null bundle tracks nothing. lastStep is null and paymentChannel is null, so neither
     * last_step nor payment_channel can appear. The caller's map extras are still merged in by
     * trackEvent.
     */
    fun trackBundleEvent(screenAction: String, contractBundle: ContractBundle?, map: HashMap<String, Any>?) {
        contractBundle?.run {
            trackPlanSelection(
                screenAction, data, serviceId, serviceCategory, cpCategory, cpSegment, productId,
                planName, currentPlanAmount, contractType, uuid, optionOrder, consentValue,
                null, false, isAlternateFlow = isAlternateFlow, map = map, paymentChannel = null
            )
        }
    }

    /**
     * Builds the standard params through buildParamsWithDefaults, then hands the event and the
     * extra map to trackEvent for sending.
     */
    fun trackPlanSelection(screenAction: String, product: PriceBreakdown?, sid: String, service: String?, cpCategory: String?, cpSegment: String?, productId: String?,
                           planName: String?, planAmount: Double?, contractType: JourneyType?, uuid: String?, planOrder: String?, selection: Any?,
                           lastStep: BuyContractStep?, includeLastStep: Boolean, isAlternateFlow: Boolean, map: HashMap<String, Any>?,
                           paymentChannel: PaymentChannel?) {
        // The selection argument becomes consentValue in the builder, so it must be null or a
        // List.
        trackEvent(screenAction,
                buildParamsWithDefaults(product, sid, service, cpCategory, cpSegment, productId, planName,
                        planAmount, contractType, uuid, planOrder, selection, lastStep, includeLastStep,
                        isAlternateFlow = isAlternateFlow, paymentChannel = paymentChannel),
                map)
    }

    /**
     * The map is optional. Its entries are put after the built params, so every builder key is
     * already present when the extras are added.
     */
    fun trackEvent(screenAction: String, event: AnalyticsEvent, map: HashMap<String, Any>?) {
        // The filter drops entries whose value is null before they are put on the event.
        map?.filter { it.value != null }?.forEach { event.params.put(it.key, it.value) }
        analyticsTracker.track(screenAction, event)
    }

    /**
     * Builds the event with includeLastStep left false, so lastStep is passed but no last_step
     * param is written. The error details are then added and the event is sent under a fixed
     * failure screen name.
     */
    fun trackPurchaseFailure(e: Throwable, product: PriceBreakdown?, sid: String, service: String?, cpCategory: String?, cpSegment: String?,
                             productId: String?, planName: String?, planAmount: Double?, contractType: JourneyType?, uuid: String?,
                             planOrder: String?, selection: Any?, lastStep: BuyContractStep?, isAlternateFlow: Boolean, paymentChannel: PaymentChannel?) {
        // For a RetrofitException the message comes from e.error, and for any other Throwable from
        // e.message. A null message writes no errorMessage key.
        val event = buildParamsWithDefaults(product, sid, service, cpCategory, cpSegment, productId, planName,
                planAmount, contractType, uuid, planOrder, selection, lastStep, isAlternateFlow = isAlternateFlow, paymentChannel = paymentChannel)
        (if (e is RetrofitException) e.error.message else e.message)?.let { event.params.put("errorMessage", it) }
        // For example, a ValidationException whose mCode equals CODE_EXCEPTION_OUT_OF_STOCK gives
        // yesOrNo(true). A ValidationException with another code, or any other Throwable, gives
        // yesOrNo(false).
        event.params.put("out_of_stock", if ((e as? ValidationException)?.mCode == ValidationException.CODE_EXCEPTION_OUT_OF_STOCK) yesOrNo(true) else yesOrNo(false))
        // The screen action is fixed here rather than taken from the caller, so every failure
        // reported through this method, including logFailureLeadGenerate, shares it.
        analyticsTracker.track("cp_confirmation_failure_screen", event)
    }
}
